// Stand-in for Minecraft's PlayerEntity (class_1657): its inventory, whose selected and offhand slots are its hands.
package net.minecraft;

public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();
    public boolean creative;
    public int opLevel;
    public boolean gliding;
    public boolean ignoreFallDamageFromCurrentExplosion;

    public class_1657(class_1937 world) {
        super(world, "minecraft:player", 0.6f, 1.8f);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1799 method_5998(class_1268 hand) {
        return inventory.method_5438(hand == class_1268.field_5808 ? inventory.selectedSlot : class_1661.OFFHAND_SLOT);
    }

    public class_1799 method_6047() {
        return method_5998(class_1268.field_5808);
    }

    public class_1799 method_6079() {
        return method_5998(class_1268.field_5810);
    }

    /** The offhand is the only slot the stand-in names. */
    public void method_5673(class_1304 slot, class_1799 stack) {
        // The slot argument is ignored and every stack goes to the offhand, whereas the game puts
        // it in the slot given.
        inventory.method_5447(class_1661.OFFHAND_SLOT, stack);
    }

    public boolean method_7338() {
        return creative && opLevel >= 2;
    }

    public void method_60984(boolean ignore) {
        ignoreFallDamageFromCurrentExplosion = ignore;
    }

    public class_3419 method_5634() {
        return class_3419.field_15248;
    }

    public boolean method_6128() {
        return gliding;
    }
}
