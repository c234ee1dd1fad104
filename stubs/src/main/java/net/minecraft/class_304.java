// Stand-in for Minecraft's KeyBinding (class_304) and its Category (class_11900): counts the presses of its key code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();
    public final String name;
    public final int code;
    public final class_11900 category;
    private int timesPressed;

    public class_304(String name, int code, class_11900 category) {
        this.name = name;
        this.code = code;
        this.category = category;
        ALL.add(this);
    }

    /** Reports one press not yet reported. */
    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    /** The host presses a key: every binding on that code counts it. */
    public static void press(int code) {
        ALL.stream().filter(k -> k.code == code).forEach(k -> k.timesPressed++);
    }

    public record class_11900(class_2960 id) {
        public static final class_11900 field_62556 = new class_11900(class_2960.method_60654("misc"));
    }
}
