// Stand-in for Minecraft's MinecraftServer: its worlds, players and commands, and a task queue run by tick().
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

public class MinecraftServer {
    public final List<class_3218> worlds = new ArrayList<>();
    private final class_3324 playerManager = new class_3324();
    private final class_2170 commandManager = new class_2170();
    private List<Runnable> tasks = new ArrayList<>();

    public Iterable<class_3218> method_3738() {
        return worlds;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_2170 method_3734() {
        return commandManager;
    }

    /**
     * Always queued, where the game runs the task at once on its own thread outside a task.
     */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Runs the queued tasks (those they queue wait for the next tick), then the start-of-tick listeners. */
    public void tick() {
        List<Runnable> due = tasks;
        tasks = new ArrayList<>();
        due.forEach(Runnable::run);
        ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
    }
}
