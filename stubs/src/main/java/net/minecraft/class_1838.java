// Stand-in for Minecraft's ItemUsageContext (class_1838): who used which hand on which block face.
package net.minecraft;

public class class_1838 {
    private final class_1657 player;
    private final class_1268 hand;
    private final class_3965 hit;

    public class_1838(class_1657 player, class_1268 hand, class_3965 hit) {
        this.player = player;
        this.hand = hand;
        this.hit = hit;
    }

    /** Typed as a living entity: Java 17 refuses the mod's {@code instanceof class_1657} test on a class_1657. */
    public class_1309 method_8036() {
        return player;
    }

    public class_1268 method_20287() {
        return hand;
    }

    public class_1799 method_8041() {
        // Read on each call; the game keeps the stack that was held when the context was made.
        return player.method_5998(hand);
    }

    public class_2338 method_8037() {
        return hit.method_17777();
    }
}
