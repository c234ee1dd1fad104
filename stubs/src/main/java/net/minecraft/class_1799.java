// Stand-in for Minecraft's ItemStack (class_1799): item, count, data components and enchantments.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.UnaryOperator;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_2246.field_10124, 0);
    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new HashMap<>();
    /**
     * Enchantments sit in a plain map here rather than in the enchantments data component the game
     * uses.
     */
    public final Map<class_6880<class_1887>, Integer> enchantments = new HashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item.method_8389();
        this.count = count;
    }

    public boolean method_7960() {
        return count <= 0 || item == class_2246.field_10124.method_8389();
    }

    public class_1792 method_7909() {
        return method_7960() ? class_2246.field_10124.method_8389() : item;
    }

    public boolean method_31574(class_1792 other) {
        return method_7909() == other;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public class_1799 method_7972() {
        // Copies even an empty stack as a new object, whereas the game's copy returns the shared
        // empty stack.
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    public void method_7978(class_6880<class_1887> enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<T> type) {
        return (T) components.get(type);
    }

    /** Applies the operator to the component (the default when absent) and stores the result. */
    public <T> T method_57368(class_9331<T> type, T fallback, UnaryOperator<T> operator) {
        T current = method_58694(type);
        T result = operator.apply(current == null ? fallback : current);
        components.put(type, result);
        return result;
    }

    @Override
    public String toString() {
        return method_7960() ? "empty" : count + " " + item;
    }
}
