// Stand-in for Minecraft's Window (class_1041): its scaled size.
package net.minecraft;

public class class_1041 {
    /**
     * A fixed size here; the game works it out from the window and GUI scale.
     */
    public int scaledWidth = 427;
    public int scaledHeight = 240;

    public int method_4486() {
        return scaledWidth;
    }

    public int method_4502() {
        return scaledHeight;
    }
}
