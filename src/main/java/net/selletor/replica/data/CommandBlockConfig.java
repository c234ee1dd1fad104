/*
 * Immutable command settings for the staff's left and right click, each side holding a command
 * string, a repeat flag and a mode name, with conversion to and from a compound tag.
 */
package net.selletor.replica.data;

import net.minecraft.class_2487;

public record CommandBlockConfig(
    String leftCommand,
    String rightCommand,
    boolean leftRepeat,
    boolean rightRepeat,
    String leftMode,
    String rightMode
) {
    public static final CommandBlockConfig EMPTY = new CommandBlockConfig("", "", false, false, "PLAYER", "PLAYER");

    public class_2487 toTag() {
        class_2487 tag = new class_2487();
        tag.method_10582("left_command", leftCommand);
        tag.method_10582("right_command", rightCommand);
        tag.method_10556("left_repeat", leftRepeat);
        tag.method_10556("right_repeat", rightRepeat);
        tag.method_10582("left_mode", leftMode);
        tag.method_10582("right_mode", rightMode);
        return tag;
    }

    /**
     * Missing keys fall back to the same values as EMPTY, so an empty tag reads back as EMPTY.
     */
    public static CommandBlockConfig fromTag(class_2487 tag) {
        return new CommandBlockConfig(
            tag.method_68564("left_command", ""),
            tag.method_68564("right_command", ""),
            tag.method_68566("left_repeat", false),
            tag.method_68566("right_repeat", false),
            tag.method_68564("left_mode", "PLAYER"),
            tag.method_68564("right_mode", "PLAYER")
        );
    }

    public static String[] MODES = {"PLAYER", "AT_POSITION", "AS_TARGET"};

    // Cycles to the following mode; unknown values fall back to PLAYER
    public static String nextMode(String current) {
        // Example: AS_TARGET sits at index 2, so (2 + 1) % 3 gives 0 and the cycle wraps to
        // PLAYER.
        for (int i = 0; i < MODES.length; i++) {
            if (MODES[i].equals(current)) return MODES[(i + 1) % MODES.length];
        }
        return "PLAYER";
    }
}
