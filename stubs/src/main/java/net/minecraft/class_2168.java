// Stand-in for Minecraft's ServerCommandSource (class_2168): who runs a command and from where.
package net.minecraft;

public record class_2168(class_1297 entity, class_243 position) {
    public class_2168 method_9208(class_243 position) {
        return new class_2168(entity, position);
    }

    public class_2168 method_9232(class_1297 entity) {
        return new class_2168(entity, position);
    }
}
