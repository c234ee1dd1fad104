// Stand-in for Minecraft's MinecraftClient (class_310): the one client, its player, window and screen, a task queue run by tick(), and the HUD.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    /** The host puts the server's player object here. */
    public class_1657 field_1724;
    public class_437 currentScreen;
    public final class_327 textRenderer = new class_327();
    private final class_1041 window = new class_1041();
    private List<Runnable> tasks = new ArrayList<>();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1041 method_22683() {
        return window;
    }

    /** Shows the screen and lays it out for the window's scaled size; null closes it. */
    public void method_1507(class_437 screen) {
        currentScreen = screen;
        if (screen != null) screen.init(window.method_4486(), window.method_4502());
    }

    /**
     * Always queued, where the game runs the task at once when called on its own thread outside a
     * running task.
     */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Runs the queued tasks (those they queue wait for the next tick), then the end-of-tick listeners. */
    public void tick() {
        List<Runnable> due = tasks;
        tasks = new ArrayList<>();
        due.forEach(Runnable::run);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** Draws one frame of the current screen as the game does: its background, then the screen. */
    public class_332 renderScreen() {
        class_332 context = new class_332();
        currentScreen.method_25420(context, 0, 0, 0f);
        currentScreen.method_25394(context, 0, 0, 0f);
        return context;
    }

    /** Draws the HUD layers added by mods and returns what they drew. */
    public class_332 renderHud() {
        class_332 context = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(context, new class_9779());
        return context;
    }
}
