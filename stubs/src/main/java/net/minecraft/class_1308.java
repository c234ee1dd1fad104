// Stand-in for Minecraft's MobEntity (class_1308): a living entity with a target.
package net.minecraft;

public class class_1308 extends class_1309 {
    public class_1309 target;

    public class_1308(class_1937 world, String type, float width, float height) {
        super(world, type, width, height);
    }

    public void method_5980(class_1309 target) {
        this.target = target;
    }
}
