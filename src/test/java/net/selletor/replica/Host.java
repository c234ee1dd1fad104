/*
 * Gives each scenario a fresh server world while the mod starts only once per JVM: the static
 * block runs Example.startMod when Host is first loaded. Each constructor lays the floor, places
 * the player, puts the staff in slot 0 and makes that player the client's player. holding and
 * configured change that staff stack in place and return this, so they can be chained. The client
 * comes from class_310.method_1551 rather than being built per Host, which is why the constructor
 * overwrites its player and currentScreen.
 */
package net.selletor.replica;

import java.util.List;

import net.selletor.replica.data.CommandBlockConfig;
import net.selletor.replica.example.Example;
import net.selletor.replica.item.StaffItem;
import net.selletor.replica.network.CommandBlockNetworking;
import net.selletor.replica.registry.ModItems;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1799;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.server.MinecraftServer;

/**
 * The host's part for the tests: the mod started once as Fabric Loader starts it, then for each test a
 * server world with a cobblestone floor at y 0 and a player at (0.5, 1, 0.5) looking south, holding an
 * empty staff, who is also the client's player.
 */
final class Host {
    static {
        try {
            Example.startMod();
        } catch (Exception e) {
            // The first use of Host fails with this error, and later uses cannot load the class at
            // all.
            throw new ExceptionInInitializerError(e);
        }
    }

    final MinecraftServer server = new MinecraftServer();
    final class_3218 world = new class_3218(server);
    final class_3222 player = new class_3222(world);
    final class_310 client = class_310.method_1551();

    Host() {
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) place(class_2246.field_10445, x, 0, z);
        }
        player.setPosition(0.5, 1, 0.5);
        player.method_31548().method_5447(0, new class_1799(ModItems.STAFF));
        client.field_1724 = player;
        // Clears any screen still set on the client so each Host starts with none open.
        client.currentScreen = null;
    }

    class_1799 staff() {
        // Always slot 0, even while a scenario has another slot selected.
        return player.method_31548().method_5438(0);
    }

    Host holding(class_2248 block) {
        // Changes the slot-0 stack in place; no new stack is set.
        StaffItem.withBlock(staff(), block);
        return this;
    }

    Host configured(CommandBlockConfig config) {
        // The block is stored first and the config written onto the same stack; both live on the
        // staff together.
        holding(class_2246.field_10525);
        CommandBlockNetworking.writeConfig(staff(), config);
        return this;
    }

    void place(class_2248 block, int x, int y, int z) {
        world.method_8652(new class_2338(x, y, z), block.method_9564(), 3);
    }

    class_2248 blockAt(int x, int y, int z) {
        return world.method_8320(new class_2338(x, y, z)).block;
    }

    class_1308 zombie(int x, int y, int z) {
        // Spawned through field_6051 with reason field_16467, then cast to class_1308 so callers
        // can read health and velocity.
        return (class_1308) class_1299.field_6051.method_47821(world, new class_2338(x, y, z), class_3730.field_16467);
    }

    void rightClick() {
        player.useItem(class_1268.field_5808);
    }

    void pressR() {
        // One tick after the press is enough for the swap to be visible on the staff and offhand.
        class_304.press(82);
        tick(1);
    }

    /** One game tick: the client's, then the server's. */
    void tick(int ticks) {
        // A count of zero or less runs no ticks.
        for (int i = 0; i < ticks; i++) {
            client.tick();
            server.tick();
        }
    }

    List<class_2170.Run> commands() {
        // A live list that keeps growing as later ticks run commands, so callers compare its size
        // over time.
        return server.method_3734().executed;
    }
}
