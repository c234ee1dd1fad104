// Stand-in for Minecraft's Block (class_2248): registers itself and its block item under one id, and has a hardness.
package net.minecraft;

import java.util.Map;

public class class_2248 implements class_1935 {
    final float hardness;
    private final class_2680 defaultState = new class_2680(this, Map.of());
    private final class_1792 item;

    public class_2248(String path, float hardness) {
        this.hardness = hardness;
        class_2960 id = class_2960.method_60654(path);
        // Unlike the game, the constructor registers, so a repeated path throws.
        class_2378.method_10230(class_7923.field_41175, id, this);
        // Air's item is a plain item, as in the game, so an empty hand never holds a block item.
        class_1792 item = path.equals("air") ? new class_1792(new class_1792.class_1793())
            : new class_1747(this, new class_1792.class_1793());
        this.item = class_2378.method_10230(class_7923.field_41178, id, item);
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    @Override
    public class_1792 method_8389() {
        return item;
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41175.method_10221(this));
    }
}
