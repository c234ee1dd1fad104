// Stand-in for Minecraft's Registry (class_2378): values by id and ids by value, each id taken once.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

public class class_2378<T> {
    private final Map<class_2960, class_6880.class_6883<T>> entries = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        if (registry.entries.containsKey(id)) throw new IllegalStateException("Duplicate registration for " + id);
        registry.entries.put(id, new class_6880.class_6883<>(id, value));
        // A value registered under a second id simply takes that id here, while Minecraft also
        // throws on a duplicate value.
        registry.ids.put(value, id);
        return value;
    }

    public class_2960 method_10221(T value) {
        return ids.get(value);
    }

    public Optional<class_6880.class_6883<T>> method_10223(class_2960 id) {
        return Optional.ofNullable(entries.get(id));
    }

    public Stream<class_6880.class_6883<T>> method_42017() {
        return entries.values().stream();
    }
}
