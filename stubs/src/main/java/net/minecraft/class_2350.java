// Stand-in for Minecraft's Direction (class_2350) and its Axis (class_2351).
package net.minecraft;

public enum class_2350 {
    field_11033(0, -1, 0), field_11036(0, 1, 0), field_11043(0, 0, -1),
    field_11035(0, 0, 1), field_11039(-1, 0, 0), field_11034(1, 0, 0);

    private final int x;
    private final int y;
    private final int z;

    class_2350(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_10148() {
        return x;
    }

    public int method_10164() {
        return y;
    }

    public int method_10165() {
        return z;
    }

    public class_2350 method_10153() {
        return values()[ordinal() ^ 1];
    }

    public class_2351 method_10166() {
        return x != 0 ? class_2351.field_11048 : y != 0 ? class_2351.field_11052 : class_2351.field_11051;
    }

    /** A quarter turn clockwise seen from above: north, east, south, west. */
    public class_2350 method_10170() {
        // Up and down come back unchanged here; the game throws for them.
        return method_62674(new class_2338(-z, 0, x), this);
    }

    /** The direction closest to the vector; the fallback for the zero vector. */
    public static class_2350 method_62674(class_2338 vector, class_2350 fallback) {
        class_2350 best = fallback;
        long bestDot = 0;
        for (class_2350 d : values()) {
            long dot = (long) d.x * vector.x() + (long) d.y * vector.y() + (long) d.z * vector.z();
            if (dot > bestDot) {
                best = d;
                bestDot = dot;
            }
        }
        return best;
    }

    public enum class_2351 {
        field_11048, field_11052, field_11051
    }
}
