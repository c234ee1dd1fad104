// Stand-in for Minecraft's CommandManager (class_2170): runs no real commands; records each line with its source.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2170 {
    public final List<Run> executed = new ArrayList<>();

    /** A leading slash is dropped, as the game does. */
    public void method_44252(class_2168 source, String command) {
        executed.add(new Run(source, command.startsWith("/") ? command.substring(1) : command));
    }

    public record Run(class_2168 source, String command) {
    }
}
