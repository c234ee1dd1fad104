// Stand-in for Minecraft's CommandBlockExecutor (class_1918): a command block's command, run from the block.
package net.minecraft;

public class class_1918 {
    private final class_2338 pos;
    public String command = "";

    class_1918(class_2338 pos) {
        this.pos = pos;
    }

    public void method_8286(String command) {
        this.command = command;
    }

    public boolean method_8301(class_1937 world) {
        // Runs even an empty command; the game skips empty commands.
        world.method_8503().method_3734().method_44252(new class_2168(null, class_243.method_24953(pos)), command);
        return true;
    }
}
