/*
 * Runs one scripted scene from start to finish. startMod reads the entrypoint lists from
 * fabric.mod.json on the classpath, then creates and initializes each listed class. main builds a
 * server world with a 17 by 17 floor at y 0 and puts a player at (0.5, 1, 0.5), with the staff in
 * slot 0 and a field_10375 stack in the offhand. That player is made the client's player. The
 * scene then presses key 82, ticks the client and then the server, uses the main hand, ticks
 * again, and prints the staff's block, the offhand stack and the world's entity and event logs.
 */
package net.selletor.replica.example;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.selletor.replica.item.StaffItem;
import net.selletor.replica.registry.ModItems;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1268;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Does the host's part on the stand-in: starts the mod as Fabric Loader does, then a player with the
 * staff in the main hand and TNT in the offhand presses R and right-clicks.
 */
public class Example {
    /**
     * Key code 82, the same code Host.pressR passes and StartTest expects on the swap binding; in
     * GLFW's key table 82 is R.
     */
    private static final int KEY_R = 82;

    public static void main(String[] args) throws Exception {
        // Runs the mod's initializers before the world, the player or the staff stack is created.
        startMod();

        MinecraftServer server = new MinecraftServer();
        class_3218 world = new class_3218(server);
        // Bounds -8..8 inclusive give 17 x 17 = 289 floor blocks centred on the origin, all at y 0
        // below the player's feet.
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) world.method_8652(new class_2338(x, 0, z), class_2246.field_10445.method_9564(), 3);
        }
        class_3222 player = new class_3222(world);
        player.setPosition(0.5, 1, 0.5);
        player.method_31548().method_5447(0, new class_1799(ModItems.STAFF));
        player.method_31548().method_5447(class_1661.OFFHAND_SLOT, new class_1799(class_2246.field_10375));
        class_310 client = class_310.method_1551();
        client.field_1724 = player;

        // The press is only acted on inside the ticks that follow, so one client tick and then one
        // server tick run before the click.
        class_304.press(KEY_R);
        client.tick();
        server.tick();
        // field_5808 is the hand that Host.rightClick also uses, the one holding the staff in slot
        // 0.
        player.useItem(class_1268.field_5808);
        client.tick();
        server.tick();

        System.out.println("Staff holds: " + StaffItem.getBlock(player.method_6047()));
        System.out.println("Offhand: " + player.method_6079());
        System.out.println("Entities:");
        world.entities.forEach(entity -> System.out.println("  " + entity));
        System.out.println("Events:");
        world.events.forEach(event -> System.out.println("  " + event));
    }

    /** Fabric Loader's part: runs the main, then the client entrypoints named in fabric.mod.json. */
    public static void startMod() throws IOException, ReflectiveOperationException {
        JsonObject entrypoints;
        // If fabric.mod.json is not on the classpath, getResourceAsStream returns null and the
        // InputStreamReader constructor throws NullPointerException.
        try (Reader json = new InputStreamReader(Example.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(json).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        // All main entries are initialized before any client entry. If either array is missing,
        // getAsJsonArray returns null and the for-each throws NullPointerException.
        for (JsonElement main : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(main)).onInitialize();
        for (JsonElement client : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(client)).onInitializeClient();
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        // Each entry must be a fully qualified class name with a reachable no-argument
        // constructor; lookup and construction failures surface as ReflectiveOperationException. A
        // class that does not implement the expected initializer fails at the caller's cast with
        // ClassCastException.
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }
}
