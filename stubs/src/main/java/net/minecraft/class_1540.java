// Stand-in for Minecraft's FallingBlockEntity (class_1540): a block turned into an entity, and the damage it deals.
package net.minecraft;

public class class_1540 extends class_1297 {
    public final class_2680 state;
    public float fallHurtAmount;
    public int fallHurtMax;

    private class_1540(class_1937 world, class_2680 state) {
        super(world, "minecraft:falling_block", 0.98f, 0.98f);
        this.state = state;
    }

    /** The block at pos leaves the world and falls from there as an entity. */
    public static class_1540 method_40005(class_1937 world, class_2338 pos, class_2680 state) {
        class_1540 entity = new class_1540(world, state);
        entity.setPosition(pos.x() + 0.5, pos.y(), pos.z() + 0.5);
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        world.method_8649(entity);
        return entity;
    }

    public void method_6965(float amount, int max) {
        fallHurtAmount = amount;
        fallHurtMax = max;
    }

    @Override
    public String toString() {
        return super.toString() + ", " + state;
    }
}
