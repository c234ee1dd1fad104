// Stand-in for Minecraft's World (class_1937): blocks (absent = air), block entities, entities and a list of events.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

public class class_1937 {
    private final MinecraftServer server;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final class_8109 damageSources = new class_8109();
    private final class_5455 registryManager = new class_5455();
    public final List<class_1297> entities = new ArrayList<>();
    /** Sounds, particles, explosions and world events, one readable line each. */
    public final List<String> events = new ArrayList<>();

    public class_1937(MinecraftServer server) {
        this.server = server;
    }

    public boolean method_8608() {
        return !(this instanceof class_3218);
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public class_8109 method_48963() {
        return damageSources;
    }

    public class_5455 method_30349() {
        return registryManager;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /** Sets the block; a new block drops the old block entity, and a command block gets one. */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2248 old = method_8320(pos).block;
        if (state.method_26215()) blocks.remove(pos);
        else blocks.put(pos, state);
        // Flags are ignored and true is always returned, where Minecraft returns false when the
        // state did not change; only the three command blocks get a block entity here.
        if (old != state.block) {
            blockEntities.remove(pos);
            if (state.block == class_2246.field_10525 || state.block == class_2246.field_10395 || state.block == class_2246.field_10263) {
                blockEntities.put(pos, new class_2593(this, pos));
            }
        }
        return true;
    }

    public boolean method_8650(class_2338 pos, boolean move) {
        // The move flag is ignored and the block always becomes air, where Minecraft leaves a
        // waterlogged block's water behind.
        return method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    public boolean method_22352(class_2338 pos, boolean drop) {
        return method_8651(pos, drop, null);
    }

    /** Breaks the block; with drop, its item falls at the block's centre. */
    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breaker) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) return false;
        method_8650(pos, false);
        // Drops exactly one item of the block itself, with no loot table and no break particles or
        // world event.
        if (drop) {
            class_243 at = class_243.method_24953(pos);
            method_8649(new class_1542(this, at.field_1352, at.field_1351, at.field_1350, new class_1799(state.block)));
        }
        return true;
    }

    /** Nothing is drawn in the stand-in, so no one listens. */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        return entities.stream().filter(e -> e != except && e.method_5829().intersects(box)).toList();
    }

    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> e.method_5829().intersects(box)).toList();
    }

    public void method_43128(class_1657 player, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        events.add("sound " + sound.id() + " at " + new class_243(x, y, z));
    }

    public void method_60511(class_1657 player, double x, double y, double z, class_6880<class_3414> sound, class_3419 category, float volume, float pitch) {
        method_43128(player, x, y, z, sound.comp_349(), category, volume, pitch);
    }

    public void method_8437(class_1297 source, double x, double y, double z, float power, class_7867 sourceType) {
        // Only records the explosion: no block is broken and no entity is hurt.
        events.add("explosion of power " + power + " at " + new class_243(x, y, z));
    }

    public void method_20290(int event, class_2338 pos, int data) {
        events.add("world event " + event + " at " + pos + " with data " + data);
    }

    public enum class_7867 {
        field_40888
    }
}
