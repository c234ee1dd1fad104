// Stand-in for Minecraft's LivingEntity (class_1309): health, status effects and knockback.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1309 extends class_1297 {
    /**
     * Every type caps at 20 here; the game takes max health from attributes.
     */
    private static final float MAX_HEALTH = 20;
    public float health = MAX_HEALTH;
    public final List<class_1293> effects = new ArrayList<>();

    public class_1309(class_1937 world, String type, float width, float height) {
        super(world, type, width, height);
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0;
    }

    public boolean method_6092(class_1293 effect) {
        return effects.add(effect);
    }

    public void method_6025(float amount) {
        health = Math.min(MAX_HEALTH, health + amount);
    }

    public void method_64419(class_1282 source, float amount) {
        health = Math.max(0, health - amount);
    }

    /** Halves the velocity and pushes away from (x, z), lifting by the strength when on the ground. */
    public void method_6005(double strength, double x, double z) {
        if (strength <= 0) return;
        class_243 v = method_18798(), push = new class_243(x, 0, z).method_1029().method_1021(strength);
        double up = onGround ? Math.min(0.4, v.field_1351 / 2 + strength) : v.field_1351;
        method_18799(new class_243(v.field_1352 / 2 - push.field_1352, up, v.field_1350 / 2 - push.field_1350));
    }
}
