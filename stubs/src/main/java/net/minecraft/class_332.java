// Stand-in for Minecraft's DrawContext (class_332): records each fill, item and text it is asked to draw, one line each.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();
    private boolean blurred;

    /** The background blur, which the game allows once a frame. */
    public void blur() {
        if (blurred) throw new IllegalStateException("Can only blur once per frame");
        blurred = true;
        drawn.add("blur");
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        drawn.add(String.format("fill %d %d %d %d %08X", x1, y1, x2, y2, color));
    }

    public void method_51423(class_1309 entity, class_1799 stack, int x, int y, int seed) {
        drawn.add("item " + stack + " at " + x + " " + y);
    }

    /**
     * Returns x unchanged, where the game returns where the text ends.
     */
    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        drawn.add("text " + text + " at " + x + " " + y);
        return x;
    }
}
