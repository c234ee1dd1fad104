// Stand-in for Minecraft's TextFieldWidget (class_342): one line of text, cut to its maximum length.
package net.minecraft;

/**
 * A text field that, unlike the game's, drops its size and message.
 */
public class class_342 {
    public final int x;
    public final int y;
    private int maxLength = 32;
    private String text = "";

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        method_1852(text);
    }

    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    public String method_1882() {
        return text;
    }

    @Override
    public String toString() {
        return "text field at " + x + " " + y;
    }
}
