// Stand-in for Minecraft's BlockState (class_2680): a block and its property values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2680 {
    public final class_2248 block;
    private final Map<class_2769<?>, Object> properties;

    class_2680(class_2248 block, Map<class_2769<?>, Object> properties) {
        this.block = block;
        this.properties = properties;
    }

    /**
     * Any property is accepted here, while Minecraft throws when the block has no such property.
     */
    public <T> class_2680 method_11657(class_2769<T> property, T value) {
        Map<class_2769<?>, Object> changed = new HashMap<>(properties);
        changed.put(property, value);
        return new class_2680(block, changed);
    }

    public boolean method_26215() {
        return block == class_2246.field_10124;
    }

    /** Air and fire can be built over. */
    public boolean method_45474() {
        return method_26215() || block == class_2246.field_10036;
    }

    public float method_26214(class_1937 world, class_2338 pos) {
        return block.hardness;
    }

    public boolean method_27852(class_2248 other) {
        return block == other;
    }

    @Override
    public String toString() {
        return properties.isEmpty() ? block.toString() : block + "" + properties;
    }
}
