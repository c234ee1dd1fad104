// Stand-in for Minecraft's ItemEntity (class_1542): a dropped stack and its pickup delay.
package net.minecraft;

public class class_1542 extends class_1297 {
    public final class_1799 stack;
    public int pickupDelay;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(world, "minecraft:item", 0.25f, 0.25f);
        setPosition(x, y, z);
        this.stack = stack;
    }

    public void method_6982(int ticks) {
        pickupDelay = ticks;
    }

    /** Never picked up, as in the game. */
    public void method_6989() {
        pickupDelay = Short.MAX_VALUE;
    }

    @Override
    public String toString() {
        return super.toString() + ", " + stack;
    }
}
