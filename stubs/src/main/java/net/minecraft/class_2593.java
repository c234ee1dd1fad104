// Stand-in for Minecraft's CommandBlockBlockEntity (class_2593): a command block's executor.
package net.minecraft;

public class class_2593 extends class_2586 {
    private final class_1918 executor;

    public class_2593(class_1937 world, class_2338 pos) {
        super(world, pos);
        executor = new class_1918(pos);
    }

    public class_1918 method_11040() {
        return executor;
    }
}
