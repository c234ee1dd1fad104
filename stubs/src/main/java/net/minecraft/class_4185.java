// Stand-in for Minecraft's ButtonWidget (class_4185), its Builder (class_7840) and PressAction (class_4241).
package net.minecraft;

/**
 * A button without the game's active and visible state, so press() always runs the action.
 */
public class class_4185 {
    private class_2561 message;
    private final class_4241 onPress;
    public final int x;
    public final int y;
    public final int width;
    public final int height;

    private class_4185(class_2561 message, class_4241 onPress, int x, int y, int width, int height) {
        this.message = message;
        this.onPress = onPress;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public String label() {
        return message.string();
    }

    @Override
    public String toString() {
        return "button " + label() + " at " + x + " " + y;
    }

    /** A click on the button. */
    public void press() {
        onPress.onPress(this);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x;
        private int y;
        /**
         * Width and height start at zero, not at the game builder's defaults of 150 by 20.
         */
        private int width;
        private int height;

        private class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(message, onPress, x, y, width, height);
        }
    }
}
