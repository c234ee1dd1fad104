// Stand-in for Minecraft's EditBoxWidget (class_7529): multi-line text at a position, and its builder.
package net.minecraft;

public class class_7529 {
    public int x;
    public int y;
    private String text = "";

    public static Builder method_71507() {
        return new Builder();
    }

    public void method_44400(String text) {
        this.text = text;
    }

    public String method_44405() {
        return text;
    }

    public void method_46421(int x) {
        this.x = x;
    }

    public void method_46419(int y) {
        this.y = y;
    }

    @Override
    public String toString() {
        return "edit box at " + x + " " + y;
    }

    /** Colours and background only change how the box looks, which a frame's record leaves out, so the builder keeps none. */
    public static class Builder {
        public Builder method_71514(int textColor) {
            return this;
        }

        public Builder method_71516(int cursorColor) {
            return this;
        }

        public Builder method_71513(boolean background) {
            return this;
        }

        public class_7529 method_71509(class_327 textRenderer, int width, int height, class_2561 placeholder) {
            return new class_7529();
        }
    }
}
