// Stand-in for Minecraft's BlockEntity (class_2586): data kept at a block.
package net.minecraft;

public class class_2586 {
    protected final class_1937 world;
    protected final class_2338 pos;

    public class_2586(class_1937 world, class_2338 pos) {
        this.world = world;
        this.pos = pos;
    }

    public class_2680 method_11010() {
        // Read from the world on each call; the game returns a cached state.
        return world.method_8320(pos);
    }

    /** Nothing is saved in the stand-in. */
    public void method_5431() {
    }
}
