// Stand-in for Minecraft's Screen (class_437): title, size, text renderer and the widgets it adds.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    public final class_2561 title;
    public int field_22789;
    public int field_22790;
    protected final class_327 field_22793;
    public final List<Object> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.title = title;
        field_22793 = class_310.method_1551().textRenderer;
    }

    /** Lays the screen out anew for the given size, as the game does on open and resize. */
    public void init(int width, int height) {
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    /** Draws the widgets, in the order they were added, and no background. */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        children.forEach(child -> context.drawn.add("widget " + child));
    }

    /** The background: a blur. */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.blur();
    }

    public boolean method_25421() {
        return true;
    }

    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }

    protected <T> T method_37063(T child) {
        children.add(child);
        return child;
    }

    /** The button with that label, for the host to press. */
    public class_4185 button(String label) {
        return children.stream().filter(c -> c instanceof class_4185 b && b.label().equals(label))
            .map(c -> (class_4185) c).findFirst().orElseThrow(() -> new IllegalArgumentException("No button " + label));
    }
}
