// Stand-in for Minecraft's NbtComponent (class_9279): an immutable wrapper around a compound tag.
package net.minecraft;

import java.util.function.Consumer;

public final class class_9279 {
    public static final class_9279 field_49302 = new class_9279(new class_2487());
    private final class_2487 nbt;

    private class_9279(class_2487 nbt) {
        this.nbt = nbt;
    }

    /** Returns a changed copy; this component stays as it is. */
    public class_9279 method_57451(Consumer<class_2487> edit) {
        class_2487 copy = nbt.copy();
        edit.accept(copy);
        return new class_9279(copy);
    }

    public class_2487 method_57461() {
        return nbt.copy();
    }

    public boolean method_57458() {
        return nbt.isEmpty();
    }
}
