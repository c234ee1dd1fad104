// Stand-in for Minecraft's DynamicRegistryManager (class_5455): the world's data-driven registries (enchantments).
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Holds only an enchantment registry of three entries, where the game's manager holds every
 * dynamic registry.
 */
public class class_5455 {
    private final Map<class_5321<?>, class_2378<?>> registries;

    public class_5455() {
        class_2378<class_1887> enchantments = new class_2378<>();
        class_2378.method_10230(enchantments, class_2960.method_60654("sharpness"), new class_1887(5, List.of(class_1802.field_8802)));
        class_2378.method_10230(enchantments, class_2960.method_60654("efficiency"), new class_1887(5, List.of(class_1802.field_8377)));
        class_2378.method_10230(enchantments, class_2960.method_60654("unbreaking"),
            new class_1887(3, List.of(class_1802.field_8802, class_1802.field_8377)));
        registries = Map.of(class_7924.field_41265, enchantments);
    }

    @SuppressWarnings("unchecked")
    public <T> Optional<class_2378<T>> method_46759(class_5321<class_2378<T>> key) {
        return Optional.ofNullable((class_2378<T>) registries.get(key));
    }
}
