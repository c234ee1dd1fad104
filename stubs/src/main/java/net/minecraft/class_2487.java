// Stand-in for Minecraft's NbtCompound (class_2487): string keys to strings, booleans and nested compounds.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2487 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    public void method_10556(String key, boolean value) {
        values.put(key, value);
    }

    public class_2487 method_10566(String key, class_2487 value) {
        return (class_2487) values.put(key, value);
    }

    public void method_10551(String key) {
        values.remove(key);
    }

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    public Optional<String> method_10558(String key) {
        return values.get(key) instanceof String s ? Optional.of(s) : Optional.empty();
    }

    public String method_68564(String key, String fallback) {
        return method_10558(key).orElse(fallback);
    }

    public boolean method_68566(String key, boolean fallback) {
        return values.get(key) instanceof Boolean b ? b : fallback;
    }

    public class_2487 method_68568(String key) {
        // Gives a copy, so changes to it do not reach this compound, unlike Minecraft, which
        // returns the stored compound itself.
        return values.get(key) instanceof class_2487 c ? c.copy() : new class_2487();
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    /** A deep copy: nested compounds are copied too. */
    public class_2487 copy() {
        class_2487 copy = new class_2487();
        values.forEach((k, v) -> copy.values.put(k, v instanceof class_2487 c ? c.copy() : v));
        return copy;
    }
}
