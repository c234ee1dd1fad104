// Stand-in for Minecraft's Entity (class_1297): position, velocity, look, box, fire, fall distance and the block raycast.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    public final String type;
    protected final class_1937 world;
    private final float width;
    private final float height;
    private final UUID uuid = UUID.randomUUID();
    private final class_5819 random = new class_5819();
    private class_243 pos = new class_243(0, 0, 0);
    private class_243 velocity = new class_243(0, 0, 0);
    public float yaw;
    public float pitch;
    public int fireTicks;
    public boolean onGround;
    public boolean sneaking;
    public double field_6017;
    private boolean removed;

    public class_1297(class_1937 world, String type, float width, float height) {
        this.world = world;
        this.type = type;
        this.width = width;
        this.height = height;
    }

    public void setPosition(double x, double y, double z) {
        pos = new class_243(x, y, z);
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    /**
     * Eye height here is 0.9 of the height for every type, while the game's default is 0.85 of the
     * height and some types set their own, such as the player's 1.62.
     */
    public double method_23320() {
        return pos.field_1351 + height * 0.9;
    }

    public class_243 method_33571() {
        return new class_243(method_23317(), method_23320(), method_23321());
    }

    public class_243 method_73189() {
        return pos;
    }

    public class_2338 method_24515() {
        return class_2338.method_49638(pos);
    }

    public class_238 method_5829() {
        double x = method_23317(), y = method_23318(), z = method_23321(), half = width / 2.0;
        return new class_238(x - half, y, z - half, x + half, y + height, z + half);
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_20803(int ticks) {
        fireTicks = ticks;
    }

    public boolean method_24828() {
        return onGround;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public boolean method_5805() {
        return !removed;
    }

    public void method_31472() {
        removed = true;
        world.entities.remove(this);
    }

    public void method_5859(double x, double y, double z) {
        setPosition(x, y, z);
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_5819 method_59922() {
        return random;
    }

    public class_1937 method_73183() {
        return world;
    }

    /** The look vector from yaw and pitch, as the game works it out: yaw 0 looks south, pitch 90 down. */
    public class_243 method_5720() {
        double pitchRad = Math.toRadians(pitch), yawRad = Math.toRadians(-yaw);
        return new class_243(Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    public class_2350 method_5735() {
        class_2350[] byQuarterTurn = {class_2350.field_11035, class_2350.field_11039, class_2350.field_11043, class_2350.field_11034};
        return byQuarterTurn[(int) Math.floor(yaw / 90.0 + 0.5) & 3];
    }

    /** Walks the look ray from the eye, block by block, to the first block that is not air. */
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        // tickDelta and includeFluids are ignored, and any non-air cell counts as a full hit,
        // unlike the game, which tests block outline shapes, moves the camera by tickDelta and can
        // stop at fluids.
        class_243 eye = method_33571(), look = method_5720();
        double[] start = {eye.field_1352, eye.field_1351, eye.field_1350};
        double[] dir = {look.field_1352, look.field_1351, look.field_1350};
        int[] cell = new int[3], step = new int[3];
        double[] next = new double[3], delta = new double[3];
        for (int i = 0; i < 3; i++) {
            cell[i] = (int) Math.floor(start[i]);
            step[i] = dir[i] > 0 ? 1 : -1;
            delta[i] = dir[i] == 0 ? Double.POSITIVE_INFINITY : 1 / Math.abs(dir[i]);
            next[i] = dir[i] == 0 ? Double.POSITIVE_INFINITY : (dir[i] > 0 ? cell[i] + 1 - start[i] : start[i] - cell[i]) * delta[i];
        }
        while (true) {
            int axis = next[0] <= next[1] && next[0] <= next[2] ? 0 : next[1] <= next[2] ? 1 : 2;
            if (next[axis] > maxDistance) {
                return new class_3965(method_5735(), class_2338.method_49638(eye.method_1019(look.method_1021(maxDistance))), true);
            }
            cell[axis] += step[axis];
            next[axis] += delta[axis];
            class_2338 pos = new class_2338(cell[0], cell[1], cell[2]);
            if (!world.method_8320(pos).method_26215()) {
                // The face entered is the one that points back along the step just taken.
                int[] back = new int[3];
                back[axis] = -step[axis];
                return new class_3965(class_2350.method_62674(new class_2338(back[0], back[1], back[2]), class_2350.field_11036), pos, false);
            }
        }
    }

    @Override
    public String toString() {
        return type + " at " + pos;
    }
}
