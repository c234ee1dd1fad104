// Stand-in for Minecraft's RegistryEntry (class_6880) and its Reference (class_6883): a value with its id.
package net.minecraft;

public interface class_6880<T> {
    T comp_349();

    record class_6883<T>(class_2960 id, T comp_349) implements class_6880<T> {
    }
}
