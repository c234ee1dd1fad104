/*
 * Gives a staff item server-side behaviour that depends on the block stored in it, by registering
 * item-use, entity-attack, block-break and tick callbacks. Each callback reads the block from the
 * held staff through StaffItem, then picks a branch by comparing it against fixed block constants,
 * either inside handleAttack or by calling a helper per block; handleRightClick is a public entry
 * point that is dispatched the same way. Two static maps hold state shared by all players:
 * ACTIVE_SESSIONS holds one repeating task per player UUID, and PENDING_REMOVALS holds tick
 * countdowns for placed blocks. The tick callback registered in register runs the repeating tasks
 * and drives the countdowns, so register must run once before any of this takes effect.
 */
package net.selletor.replica.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.selletor.replica.data.CommandBlockConfig;
import net.selletor.replica.item.StaffItem;
import net.selletor.replica.network.CommandBlockNetworking;
import net.selletor.replica.registry.ModItems;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1540;
import net.minecraft.class_1541;
import net.minecraft.class_1542;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2333;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/**
 * Has only static members, so its maps and constants are shared across every player and every
 * level on the server.
 */
public class StaffAbilityHandler {

    /**
     * Ray length passed to method_5745 only for the AT_POSITION command mode, so that mode can aim
     * much farther than the 8 to 20 block rays used by the other abilities.
     */
    private static final int COMMAND_RANGE = 128;
    /**
     * Used only to pick the CRAFT_RESULTS index in attractAndCraft; every other random choice in
     * this class uses the player's method_59922() source instead.
     */
    private static final Random CRAFT_RNG = new Random();
    /**
     * Maps a block position to the number of server ticks left before that cell is cleared. The
     * key carries no level, so an expired entry is applied to every level. It is a
     * ConcurrentHashMap because the tick loop calls entry.setValue while iterating over it.
     */
    private static final Map<class_2338, Integer> PENDING_REMOVALS = new ConcurrentHashMap<>();
    /**
     * Fifteen template stacks with fixed counts. attractAndCraft spawns method_7972() of the
     * chosen entry and never the array element itself, so these templates are not handed out as
     * they stand.
     */
    private static final class_1799[] CRAFT_RESULTS = {
            new class_1799(class_1802.field_8477, 1), new class_1799(class_1802.field_8695, 3),
            new class_1799(class_1802.field_8620, 5), new class_1799(class_1802.field_8687, 2),
            new class_1799(class_1802.field_8634, 1), new class_1799(class_1802.field_8894, 2),
            new class_1799(class_1802.field_8070, 1), new class_1799(class_1802.field_8815, 1),
            new class_1799(class_1802.field_8287, 3), new class_1799(class_1802.field_8802, 1),
            new class_1799(class_1802.field_8377, 1), new class_1799(class_1802.field_8367, 1),
            new class_1799(class_1802.field_8288, 1), new class_1799(class_1802.field_8301, 2),
            new class_1799(class_1802.field_22021, 1),
    };

    /**
     * Holds at most one repeating task per player UUID. placeBlockTemp and
     * executeCommandBlockRight treat an existing entry as a toggle, so a second use ends the
     * running task instead of adding a new one. Entries are dropped by endSession or by the tick
     * loop.
     */
    private static final Map<UUID, Runnable> ACTIVE_SESSIONS = new HashMap<>();

    /**
     * Accepts null and ignores it. Removing a UUID that has no task leaves the map unchanged.
     */
    public static void endSession(class_3222 player) {
        if (player != null) ACTIVE_SESSIONS.remove(player.method_5667());
    }

    /**
     * Every call adds another copy of each callback, so calling it more than once would run every
     * effect that many times per event.
     */
    public static void register() {
        // Only acts for the hand class_1268.field_5810. In that case it returns field_5812 instead
        // of field_5811 when the main-hand staff holds one of two particular blocks. Every other
        // path returns the same field_5811.
        UseItemCallback.EVENT.register((player, level, hand) -> {
            // Stops on the side for which method_8608 is true. The casts to class_3222 and
            // class_3218 in the other callbacks rely on the same guard.
            if (level.method_8608()) return class_1269.field_5811;
            if (hand == class_1268.field_5810) {
                class_1799 mainHand = player.method_5998(class_1268.field_5808);
                if (mainHand.method_31574(ModItems.STAFF) && StaffItem.hasBlock(mainHand)) {
                    class_2248 block = StaffItem.getBlock(mainHand);
                    if (block == class_2246.field_10441 || block == class_2246.field_10485) return class_1269.field_5812;
                }
            }
            return class_1269.field_5811;
        });

        // Only main-hand attacks with a staff that holds a block and a class_1309 target get
        // through. Every other attack returns field_5811 unchanged.
        AttackEntityCallback.EVENT.register((player, level, hand, target, entityHitResult) -> {
            if (level.method_8608()) return class_1269.field_5811;
            if (hand != class_1268.field_5808) return class_1269.field_5811;
            class_1799 stack = player.method_5998(hand);
            if (!stack.method_31574(ModItems.STAFF) || !StaffItem.hasBlock(stack)) return class_1269.field_5811;

            if (target instanceof class_1309 livingTarget) {
                class_2248 block = StaffItem.getBlock(stack);
                // hasBlock can be true while getBlock still returns null, so this check is needed
                // before dispatching.
                if (block == null) return class_1269.field_5811;
                return handleAttack((class_3222) player, (class_3218) level, livingTarget, block, stack);
            }
            return class_1269.field_5811;
        });

        // A false return cancels the break. The checks run in a fixed priority order: wool staffs
        // cancel with no effect; then a living entity along the look line; then the area-mining
        // block; then three self-targeted blocks; then command blocks. Only a staff with some
        // other block lets the break go ahead.
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, entity) -> {
            if (world.method_8608()) return true;
            class_1799 stack = player.method_6047();
            if (!stack.method_31574(ModItems.STAFF) || !StaffItem.hasBlock(stack)) return true;
            class_2248 block = StaffItem.getBlock(stack);
            if (block == null) return true;

            if (isWool(block)) return false;

            class_3222 sp = (class_3222) player;
            class_3218 sl = (class_3218) world;

            // A living entity within the 8-block look line takes priority over the block's own
            // break behaviour, so for example an area-mining staff hits that entity instead of
            // mining.
            class_1309 target = findEntityTarget(sp, sl);
            if (target != null) {
                handleAttack(sp, sl, target, block, stack);
                return false;
            }

            // Mines the 3×3 layer around the block being broken. Returning false keeps the vanilla
            // break from also happening.
            if (block == class_2246.field_10540) { mineFlatArea(sp, sl, pos); return false; }

            if (block == class_2246.field_10499 || block == class_2246.field_10485
                    || block == class_2246.field_10260) {
                // Passes the player as both attacker and target, so effects that handleAttack
                // applies to its target land on the player. For example, the field_10485 branch
                // calls method_6025(10.0f) on the player, and the field_10260 branch spawns a
                // minion above the player's own position.
                handleAttack(sp, sl, sp, block, stack);
                return false;
            }

            if (isCommandBlock(block)) {
                // A left-click on a block runs the left command just as an attack does, but
                // through executeCommandWithMode directly. Blank command text is skipped without
                // running anything.
                CommandBlockConfig config = CommandBlockNetworking.readConfig(stack);
                String cmd = config.leftCommand();
                if (!cmd.isEmpty()) executeCommandWithMode(sp, sl, cmd, config.leftMode());
                return false;
            }
            return true;
        });

        // Runs every repeating task first and only then advances the removal countdowns. Blocks a
        // task places this tick are therefore already counted down once by the end of the same
        // tick.
        ServerTickEvents.START_SERVER_TICK.register(server -> {
            Iterator<Map.Entry<UUID, Runnable>> it = ACTIVE_SESSIONS.entrySet().iterator();
            while (it.hasNext()) {
                var entry = it.next();
                // Looks the player up again by UUID each tick instead of using the player captured
                // in the task. A player who left, fails method_5805, or no longer holds a
                // block-loaded staff in the main hand has the task ended through the iterator;
                // removing through the map instead would break the HashMap iteration.
                class_3222 player = server.method_3760().method_14602(entry.getKey());
                if (player == null || !player.method_5805() || !player.method_6047().method_31574(ModItems.STAFF)
                        || !StaffItem.hasBlock(player.method_6047())) { it.remove(); continue; }
                // The task keeps the player and level it captured when it was created; this loop
                // only decides whether it still runs.
                entry.getValue().run();
            }

            // Counts each entry down by one. Expired keys are collected first and removed
            // afterwards, instead of being removed while iterating. Example: an entry scheduled
            // with 100 reads 99 after the first tick and reaches 0 on the hundredth tick, when it
            // is cleared.
            List<class_2338> expired = new ArrayList<>();
            for (var entry : PENDING_REMOVALS.entrySet()) {
                int remaining = entry.getValue() - 1;
                if (remaining <= 0) expired.add(entry.getKey());
                else entry.setValue(remaining);
            }
            for (class_2338 pos : expired) {
                PENDING_REMOVALS.remove(pos);
                // The stored position has no level, so every level is checked. Any cell at those
                // coordinates that is not method_26215 is set to class_2246.field_10124's default
                // state with flag 3, whatever block is there now.
                for (class_3218 level : server.method_3738()) {
                    if (!level.method_8320(pos).method_26215()) {
                        level.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                    }
                }
            }
        });
    }

    /**
     * The first block branches only set the amount, knockback and fire flag, then fall through to
     * the smash bonus and the shared hit at the end. Every other branch applies its own effect and
     * returns field_5812 at once, skipping the smash bonus. A block matched by no branch returns
     * field_5811 with no effect.
     */
    private static class_1269 handleAttack(class_3222 player, class_3218 level,
                                            class_1309 target, class_2248 block, class_1799 stack) {
        int baseDamage = 0;
        float knockback = 0;
        boolean setsFire = false;

        // Fall-through table. Example: field_22108 gives 12 to method_64419 and 2.0 to
        // method_6005; field_9987 gives 15 and 2.5; field_10092 gives 5 with no knockback but sets
        // setsFire.
        if (block == class_2246.field_22108) { baseDamage = 12; knockback = 2.0f; }
        else if (block == class_2246.field_10201) { baseDamage = 9; knockback = 1.5f; }
        else if (block == class_2246.field_10085) { baseDamage = 7; knockback = 1.2f; }
        else if (block == class_2246.field_10205) { baseDamage = 5; knockback = 1.0f; }
        else if (block == class_2246.field_9987) { baseDamage = 15; knockback = 2.5f; }
        else if (block == class_2246.field_10535 || block == class_2246.field_10105
                || block == class_2246.field_10414) { baseDamage = 15; knockback = 2.0f; }
        else if (block == class_2246.field_10092) { baseDamage = 5; setsFire = true; }
        else if (block == class_2246.field_10499) {
            // This branch affects the attacker, not the target. When reached from the block-break
            // path, attacker and target are the same player anyway.
            player.method_6092(new class_1293(class_1294.field_5907, 100, 2));
            player.method_6092(new class_1293(class_1294.field_5898, 100, 1));
            return class_1269.field_5812;
        }
        else if (block == class_2246.field_27159) {
            target.method_6092(new class_1293(class_1294.field_5902, 40, 2));
            target.method_6092(new class_1293(class_1294.field_5912, 100, 0));
            return class_1269.field_5812;
        }
        else if (isCommandBlock(block)) { executeCommandBlockLeft(player, level, stack); return class_1269.field_5812; }
        else if (block == class_2246.field_10375) {
            level.method_8437(null, target.method_23317(), target.method_23318(), target.method_23321(), 2.5f, class_1937.class_7867.field_40888);
            return class_1269.field_5812;
        }
        else if (isWool(block)) {
            // The strength 4.0 is passed with player-minus-target X and Z offsets as the
            // direction. Every method_6005 call in this class uses the same offset convention, so
            // only the strength differs between branches.
            target.method_6005(4.0, player.method_23317() - target.method_23317(), player.method_23321() - target.method_23321());
            level.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_15226, class_3419.field_15248, 1.0f, 0.8f);
            return class_1269.field_5812;
        }
        else if (block == class_2246.field_10445) {
            target.method_64419(level.method_48963().method_48802(player), 4.0f);
            target.method_6005(0.5, player.method_23317() - target.method_23317(), player.method_23321() - target.method_23321());
            return class_1269.field_5812;
        }
        else if (block == class_2246.field_10431) { target.method_6092(new class_1293(class_1294.field_5899, 100, 1)); return class_1269.field_5812; }
        else if (block == class_2246.field_10515) { target.method_20803(100); return class_1269.field_5812; }
        else if (block == class_2246.field_10343) { target.method_6092(new class_1293(class_1294.field_5909, 100, 5)); return class_1269.field_5812; }
        else if (block == class_2246.field_10183) { target.method_64419(level.method_48963().method_48802(player), 1.0f); return class_1269.field_5812; }
        else if (block == class_2246.field_10200) {
            // Spawns three field_6122 entities two blocks above the target's block position, each
            // with a vertical component of −1.0. Each horizontal component is (r − 0.5) × 0.3, so
            // an r between 0 and 1 shifts it by at most 0.15 either way.
            for (int i = 0; i < 3; i++) {
                class_1297 arrow = class_1299.field_6122.method_47821(level, target.method_24515().method_10086(2), class_3730.field_16467);
                if (arrow != null) arrow.method_18799(new class_243((player.method_59922().method_43058() - 0.5) * 0.3, -1.0, (player.method_59922().method_43058() - 0.5) * 0.3));
            }
            return class_1269.field_5812;
        }
        else if (block == class_2246.field_17350 || block == class_2246.field_23860) { target.method_20803(150); return class_1269.field_5812; }
        else if (block == class_2246.field_10166) { target.method_6092(new class_1293(class_1294.field_5920, 100, 1)); return class_1269.field_5812; }
        else if (block == class_2246.field_10260) {
            // Picks one of three entity types through method_43048(3). The spawned entity is given
            // the player through method_5980 only if it is a class_1308, and the method_43128 call
            // is made only in that case too.
            class_1299<?>[] minions = { class_1299.field_6059, class_1299.field_6125, class_1299.field_6128 };
            class_1299<?> mtype = minions[player.method_59922().method_43048(minions.length)];
            class_1297 minion = mtype.method_47821(level, target.method_24515().method_10084(), class_3730.field_16469);
            if (minion instanceof class_1308 m) {
                m.method_5980(player);
                level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14986, class_3419.field_15251, 1.0f, 1.0f);
            }
            return class_1269.field_5812;
        }
        else if (block == class_2246.field_10179) {
            // Combines an amount of 10, strength 2.0 on method_6005, and a method_43128 call at
            // the target with the values 2.0f and 0.5f.
            target.method_64419(level.method_48963().method_48802(player), 10.0f);
            target.method_6005(2.0, player.method_23317() - target.method_23317(), player.method_23321() - target.method_23321());
            level.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_18310.comp_349(), class_3419.field_15248, 2.0f, 0.5f);
            return class_1269.field_5812;
        }
        else if (block == class_2246.field_10333) {
            // Three class_1293 instances, each built with 200 and an amplifier of 1, 1 or 2, all
            // applied to the target.
            target.method_6092(new class_1293(class_1294.field_5911, 200, 1));
            target.method_6092(new class_1293(class_1294.field_5909, 200, 1));
            target.method_6092(new class_1293(class_1294.field_5903, 200, 2));
            return class_1269.field_5812;
        }
        else if (block == class_2246.field_10441) {
            // Calls method_65096 with 30 particles one block above the target's feet, then passes
            // 3.0 to method_64419.
            level.method_65096(class_2398.field_11215, target.method_23317(), target.method_23318() + 1, target.method_23321(), 30, 0.5, 0.5, 0.5, 0.5);
            target.method_64419(level.method_48963().method_48802(player), 3.0f);
            return class_1269.field_5812;
        }
        else if (block == class_2246.field_10002) {
            // The field_6112 entity is spawned at the target's block position. The method_60511
            // call is made only when method_47821 returns a non-null entity.
            class_1297 bolt = class_1299.field_6112.method_47821(level, target.method_24515(), class_3730.field_16467);
            if (bolt != null) level.method_60511(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_14896, class_3419.field_15248, 2.0f, 1.0f);
            return class_1269.field_5812;
        }
        else if (isPiston(block)) {
            target.method_6005(3.0, player.method_23317() - target.method_23317(), player.method_23321() - target.method_23321());
            target.method_64419(level.method_48963().method_48802(player), 6.0f);
            return class_1269.field_5812;
        }
        else if (block == class_2246.field_9980) { target.method_64419(level.method_48963().method_48802(player), 2.0f); target.method_6092(new class_1293(class_1294.field_5916, 100, 0)); return class_1269.field_5812; }
        else if (block == class_2246.field_10181 || block == class_2246.field_16333
                || block == class_2246.field_16334) { target.method_20803(200); target.method_64419(level.method_48963().method_48802(player), 5.0f); level.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_15102, class_3419.field_15248, 1.0f, 1.0f); return class_1269.field_5812; }
        else if (block == class_2246.field_10485) {
            // method_6025(10.0f) is called on the target, which is the player itself when reached
            // from the block-break path.
            target.method_6025(10.0f);
            level.method_65096(class_2398.field_11201, target.method_23317(), target.method_23318() + 1, target.method_23321(), 10, 0.5, 0.5, 0.5, 0.0);
            return class_1269.field_5812;
        }
        else if (block == class_2246.field_10540) { mineArea(player, level, target.method_24515(), 1); return class_1269.field_5812; }
        else if (block == class_2246.field_10398) { target.method_5859(target.method_23317(), target.method_23318() + 30, target.method_23321()); level.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_14879, class_3419.field_15248, 1.0f, 1.0f); return class_1269.field_5812; }
        else { return class_1269.field_5811; }
        // Only fall-through branches reach this. A smash needs field_6017 above 1.5 and
        // method_6128 false.
        boolean smashAttack = player.field_6017 > 1.5 && !player.method_6128();
        if (smashAttack) {
            // The fall is capped at 32, and the bonus is piecewise: 4 per block up to 3, then 12
            // plus 2 per block up to 8, then 22 plus 1 per block. Examples: a fall of 2 gives 8, a
            // fall of 5 gives 16, a fall of 8 gives 22, and 32 or more gives 46. The parts meet at
            // 12 and 22, so the bonus never jumps. The int cast truncates: a fall of 2.3 gives
            // 9.2, which adds 9.
            float fallDist = (float) Math.min(player.field_6017, 32.0);
            float bonusDamage;
            if (fallDist <= 3.0f) bonusDamage = fallDist * 4.0f;
            else if (fallDist <= 8.0f) bonusDamage = 12.0f + (fallDist - 3.0f) * 2.0f;
            else bonusDamage = 22.0f + (fallDist - 8.0f);
            baseDamage += (int) bonusDamage;

            // Resetting field_6017 stops the same fall from granting a bonus again on the next
            // hit. The velocity component on axis field_11052 is then replaced with 0.01.
            player.field_6017 = 0;
            player.method_18799(player.method_18798().method_38499(class_2350.class_2351.field_11052, 0.01));
            player.method_60984(true);

            // Which sound event is used depends on whether the target passes method_24828 and,
            // when it does, whether the capped fall exceeds 5. The method_20290 call with 2013 and
            // 750 is made only in the method_24828 case.
            if (target.method_24828()) {
                if (fallDist > 5.0f) {
                    level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_49924, player.method_5634(), 1.0f, 1.0f);
                } else {
                    level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_49785, player.method_5634(), 1.0f, 1.0f);
                }
                level.method_20290(2013, class_2338.method_49638(player.method_73189()), 750);
            } else {
                level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_49784, player.method_5634(), 1.0f, 1.0f);
            }
        }

        // Applies the accumulated int amount. Example: field_22108 with a 5-block fall gives 12 +
        // 16 = 28.
        target.method_64419(level.method_48963().method_48802(player), baseDamage);
        if (knockback > 0) target.method_6005(knockback, player.method_23317() - target.method_23317(), player.method_23321() - target.method_23321());
        if (setsFire) target.method_20803(100);
        return class_1269.field_5812;
    }

    /**
     * Dispatches on the first matching block. The order matters where sets overlap:
     * isPlaceableBlock is checked before the later single-block tests. Both field_10485 and
     * field_10441 lead to enchantItem. A block matched by no test does nothing, and a null block
     * returns at once.
     */
    public static void handleRightClick(class_3222 player, class_3218 level, class_1799 stack) {
        class_2248 block = StaffItem.getBlock(stack);
        if (block == null) return;

        if (block == class_2246.field_9987) { placeBedrockWall(player, level); return; }
        if (block == class_2246.field_10535 || block == class_2246.field_10105
                || block == class_2246.field_10414) { dropAnvil(player, level); return; }

        // While method_5715 is true, a command-block staff opens the config screen instead of
        // running its right command.
        if (isCommandBlock(block)) {
            if (player.method_5715()) { openCommandBlockConfig(player, stack); return; }
            executeCommandBlockRight(player, level, stack); return;
        }
        if (block == class_2246.field_10375) { shootTnt(player, level); return; }
        if (isPlaceableBlock(block)) { placeBlockTemp(player, level, block); return; }
        if (block == class_2246.field_10183) { shootCake(player, level); return; }
        if (block == class_2246.field_10200) { shootArrow(player, level); return; }
        if (block == class_2246.field_17350 || block == class_2246.field_23860) { placeFire(player, level); return; }
        if (block == class_2246.field_10092) { shootFireballs(player, level); return; }
        if (block == class_2246.field_10166) { growTree(player, level); return; }
        if (block == class_2246.field_10260) { spawnMob(player, level); return; }
        if (block == class_2246.field_10179) { playNote(player, level); return; }
        if (block == class_2246.field_10333) { givePotionEffects(player); return; }
        if (block == class_2246.field_10441) { enchantItem(player, level); return; }
        if (block == class_2246.field_10002) { powerRedstone(player, level); return; }
        if (block == class_2246.field_10615) { pushBlocks(player, level); return; }
        if (block == class_2246.field_10560) { pullBlocks(player, level); return; }
        if (block == class_2246.field_9980) { attractAndCraft(player, level); return; }
        if (block == class_2246.field_10181 || block == class_2246.field_16333
                || block == class_2246.field_16334) { smeltItems(player, level); return; }
        if (block == class_2246.field_10485) { enchantItem(player, level); return; }
        if (block == class_2246.field_10398) { createEndPortal(player, level); return; }
        if (block == class_2246.field_10540) { placeObsidianShield(player, level); return; }
        if (block == class_2246.field_10499) { placeBarrierWall(player, level); return; }
        if (block == class_2246.field_27159) { shootCrystals(player, level); return; }
        if (block == class_2246.field_10491) { shootSnowballs(player, level); return; }
    }

    /**
     * The three command-block variants that share the config-driven command behaviour, used by all
     * three entry points.
     */
    public static boolean isCommandBlock(class_2248 block) {
        return block == class_2246.field_10525 || block == class_2246.field_10395 || block == class_2246.field_10263;
    }

    /**
     * Sixteen block constants. Wool staffs cancel block breaking, apply their own knockback branch
     * on attack, and place temporary blocks on right-click.
     */
    private static boolean isWool(class_2248 block) {
        return block == class_2246.field_10446 || block == class_2246.field_10095 || block == class_2246.field_10215
                || block == class_2246.field_10294 || block == class_2246.field_10490 || block == class_2246.field_10028
                || block == class_2246.field_10459 || block == class_2246.field_10423 || block == class_2246.field_10222
                || block == class_2246.field_10619 || block == class_2246.field_10259 || block == class_2246.field_10514
                || block == class_2246.field_10113 || block == class_2246.field_10170 || block == class_2246.field_10314
                || block == class_2246.field_10146;
    }

    /**
     * Groups field_10560 and field_10615 for handleAttack only; handleRightClick tests each of
     * them separately.
     */
    private static boolean isPiston(class_2248 block) {
        return block == class_2246.field_10560 || block == class_2246.field_10615;
    }

    /**
     * The wool set plus eight more blocks. Right-clicking with any of these starts the
     * placeBlockTemp session.
     */
    public static boolean isPlaceableBlock(class_2248 block) {
        return isWool(block) || block == class_2246.field_10445 || block == class_2246.field_10431
                || block == class_2246.field_10515 || block == class_2246.field_10343
                || block == class_2246.field_22108 || block == class_2246.field_10201
                || block == class_2246.field_10085 || block == class_2246.field_10205;
    }

    /**
     * Reads the config stored on the stack and sends it to that player's client; nothing on the
     * server changes here.
     */
    public static void openCommandBlockConfig(class_3222 player, class_1799 stack) {
        CommandBlockConfig config = CommandBlockNetworking.readConfig(stack);
        CommandBlockNetworking.sendOpenConfigGui(player, config);
    }

    /**
     * Splits on \R, so each line of a multi-line command runs in order and blank lines are
     * skipped. Example: "a\n\nb" runs "a" then "b". The command source is chosen once from the
     * mode and shared by every line. A null mode throws from the switch, so callers must pass a
     * non-null value.
     */
    private static void executeCommandWithMode(class_3222 player, class_3218 level, String command, String mode) {
        if (command == null || command.isEmpty()) return;
        String[] lines = command.split("\\R");
        MinecraftServer server = level.method_8503();
        class_2168 base = player.method_64396();
        class_2168 source;
        switch (mode) {
            // Uses the position from method_24953 of the struck block when the 128-block ray
            // returns a field_1332 hit; any other result keeps the player's own source.
            case "AT_POSITION" -> {
                class_239 hit = player.method_5745(COMMAND_RANGE, 1.0f, false);
                if (hit.method_17783() == class_239.class_240.field_1332) {
                    class_2338 pos = ((class_3965) hit).method_17777();
                    source = base.method_9208(class_243.method_24953(pos));
                } else source = base;
            }
            // Runs as the entity chosen by findEntityTarget, through method_9232, and at that
            // entity's position. If no living entity lies within 8 blocks along the look line, the
            // player's own source is used.
            case "AS_TARGET" -> {
                class_1297 target = findEntityTarget(player, level);
                if (target != null) source = base.method_9232(target).method_9208(target.method_73189());
                else source = base;
            }
            // Any other mode string, including one that is not recognised, runs with the player's
            // own source unchanged.
            default -> source = base;
        }
        for (String cmd : lines) {
            if (cmd.isEmpty()) continue;
            // The return value of method_44252 is ignored, so a failing line does not stop the
            // lines after it.
            server.method_3734().method_44252(source, cmd);
        }
    }

    /**
     * With rightRepeat off, the command runs once. With it on, the first use stores a task and
     * runs the command immediately, so it runs now and again at the start of each following tick;
     * a second use only ends the task. The task keeps this config object and does not read the
     * stack again.
     */
    private static void executeCommandBlockRight(class_3222 player, class_3218 level, class_1799 stack) {
        CommandBlockConfig config = CommandBlockNetworking.readConfig(stack);
        String cmd = config.rightCommand();
        if (cmd.isEmpty()) return;
        if (config.rightRepeat()) {
            UUID id = player.method_5667();
            if (ACTIVE_SESSIONS.containsKey(id)) { endSession(player); return; }
            ACTIVE_SESSIONS.put(id, () -> executeCommandWithMode(player, level, config.rightCommand(), config.rightMode()));
        }
        executeCommandWithMode(player, level, cmd, config.rightMode());
    }

    /**
     * Left use never repeats and never creates a session, whatever the config's repeat setting is.
     */
    private static void executeCommandBlockLeft(class_3222 player, class_3218 level, class_1799 stack) {
        CommandBlockConfig config = CommandBlockNetworking.readConfig(stack);
        String cmd = config.leftCommand();
        if (cmd.isEmpty()) return;
        executeCommandWithMode(player, level, cmd, config.leftMode());
    }

    /**
     * The field_6063 entity is spawned one block above the player's block position. Setup only
     * happens when it is a class_1541: method_18799 is set to the look vector scaled by 1.2,
     * method_6967 is set to 20, and method_43128 is called.
     */
    private static void shootTnt(class_3222 player, class_1937 level) {
        class_1297 tnt = class_1299.field_6063.method_47821((class_3218) level, player.method_24515().method_10084(), class_3730.field_16467);
        if (tnt instanceof class_1541 primed) {
            class_243 look = player.method_5720();
            primed.method_18799(look.method_1021(1.2));
            primed.method_6967(20);
            level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15079, class_3419.field_15248, 1.0f, 1.0f);
        }
    }

    /**
     * The spawn cell is the block containing the point 1.5 along the look vector from
     * method_33571. The velocity uses the same 1.5 scale.
     */
    private static void shootCake(class_3222 player, class_1937 level) {
        class_243 look = player.method_5720();
        class_243 spawnPos = player.method_33571().method_1019(look.method_1021(1.5));
        class_2338 cakePos = class_2338.method_49638(spawnPos);
        // The falling block takes the place of the block at its cell, so it only spawns in a free
        // cell.
        if (!level.method_8320(cakePos).method_26215() && !level.method_8320(cakePos).method_45474()) return;
        class_1540 cake = class_1540.method_40005(level, cakePos, class_2246.field_10183.method_9564());
        cake.method_18799(look.method_1021(1.5));
        // Passes 2.0f and 1 to method_6965.
        cake.method_6965(2.0f, 1);
        level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15012, class_3419.field_15248, 1.0f, 1.0f);
    }

    private static void placeBlock(class_3222 player, class_1937 level, class_2248 block) {
        class_239 hit = player.method_5745(8.0, 1.0f, false);
        if (hit.method_17783() != class_239.class_240.field_1332) return;
        class_3965 blockHit = (class_3965) hit;
        class_2338 pos = blockHit.method_17777().method_10093(blockHit.method_17780());
        if (level.method_8320(pos).method_26215()) {
            level.method_8652(pos, block.method_9564(), 3);
        }
    }

    /**
     * Toggles a per-player session. While the session is active, each tick casts an 8-block ray
     * and fills the cell next to the struck face if that cell is method_26215 or method_45474;
     * each filled block is scheduled for clearing after 100 ticks. Aiming across surfaces
     * therefore lays a trail of temporary blocks until the session ends.
     */
    private static void placeBlockTemp(class_3222 player, class_3218 level, class_2248 block) {
        UUID id = player.method_5667();
        if (ACTIVE_SESSIONS.containsKey(id)) { endSession(player); return; }
        Runnable task = () -> {
            class_239 hit = player.method_5745(8.0, 1.0f, false);
            if (hit.method_17783() != class_239.class_240.field_1332) return;
            class_3965 blockHit = (class_3965) hit;
            class_2338 pos = blockHit.method_17777().method_10093(blockHit.method_17780());
            // A cell that is already filled fails this test, so a block does not have its
            // countdown reset while it still stands.
            if (level.method_8320(pos).method_26215() || level.method_8320(pos).method_45474()) {
                level.method_8652(pos, block.method_9564(), 3);
                scheduleBlockRemoval(pos.method_10062(), 100);
            }
        };
        // The task is stored before it first runs, so the tick loop takes over from the next tick;
        // the direct run makes the first placement happen on this click.
        ACTIVE_SESSIONS.put(id, task);
        task.run();
    }

    /**
     * A delay of zero or less schedules nothing. Putting a position that is already pending
     * replaces its countdown, so the most recent delay wins.
     */
    private static void scheduleBlockRemoval(class_2338 pos, int delayTicks) {
        if (delayTicks <= 0) return; // permanent — never remove
        PENDING_REMOVALS.put(pos.method_10062(), delayTicks);
    }

    /**
     * The spawn cell is 2 blocks along the look vector from method_33571, rounded to a block.
     * method_18799 is set to the look vector times 5; method_43128 is called only when spawning
     * succeeded.
     */
    private static void shootArrow(class_3222 player, class_1937 level) {
        class_1297 arrow = class_1299.field_6122.method_47821((class_3218) level,
                class_2338.method_49638(player.method_33571().method_1019(player.method_5720().method_1021(2.0))),
                class_3730.field_16467);
        if (arrow != null) {
            class_243 dir = player.method_5720().method_1021(5.0);
            arrow.method_18799(dir);
            level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15187, class_3419.field_15248, 1.0f, 1.0f);
        }
    }

    /**
     * Targets the block containing the point 4 along the look vector from the eye, with no ray
     * cast, and writes field_10036 only if that cell is method_26215.
     */
    private static void placeFire(class_3222 player, class_1937 level) {
        class_243 look = player.method_5720();
        class_2338 target = class_2338.method_49638(player.method_33571().method_1019(look.method_1021(4.0)));
        if (level.method_8320(target).method_26215()) {
            level.method_8652(target, class_2246.field_10036.method_9564(), 3);
        }
    }

    /**
     * Spawns three field_6049 entities one block above the player. Each gets the look vector plus
     * a per-axis offset of (r − 0.5) × 0.3, then scaled by 2.0.
     */
    private static void shootFireballs(class_3222 player, class_1937 level) {
        for (int i = 0; i < 3; i++) {
            class_1297 fb = class_1299.field_6049.method_47821((class_3218) level, player.method_24515().method_10084(), class_3730.field_16467);
            if (fb != null) {
                class_243 look = player.method_5720();
                class_243 dir = new class_243(look.field_1352 + (player.method_59922().method_43058() - 0.5) * 0.3,
                        look.field_1351 + (player.method_59922().method_43058() - 0.5) * 0.3,
                        look.field_1350 + (player.method_59922().method_43058() - 0.5) * 0.3);
                fb.method_18799(dir.method_1021(2.0));
            }
        }
    }

    /**
     * The trunk is 4 plus method_43048(3) cells tall; if that call returns 0 to 2, the height is 4
     * to 6. The trunk stops at the first occupied cell, but the foliage layers are still placed
     * from the planned height. Example: with height 5, the trunk fills offsets 0 to 4 and foliage
     * sits at 5 (5×5), 6 (3×3) and 7 (one cell).
     */
    private static void growTree(class_3222 player, class_1937 level) {
        class_239 hit = player.method_5745(8.0, 1.0f, false);
        if (hit.method_17783() != class_239.class_240.field_1332) return;
        class_3965 blockHit = (class_3965) hit;
        class_2338 pos = blockHit.method_17777().method_10093(blockHit.method_17780());
        int height = 4 + player.method_59922().method_43048(3);
        for (int y = 0; y < height; y++) {
            class_2338 above = pos.method_10086(y);
            if (level.method_8320(above).method_26215()) level.method_8652(above, class_2246.field_10431.method_9564(), 3);
            else break;
        }
        // The radius shrinks 2, 1, 0 for the three layers. Only the four corners of the widest
        // layer may be skipped, each when method_43056 returns true. Foliage only fills cells that
        // are method_26215.
        for (int y = 0; y <= 2; y++) {
            int radius = 2 - y;
            int layerY = height + y;
            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    if (radius == 2 && Math.abs(x) == 2 && Math.abs(z) == 2 && player.method_59922().method_43056()) continue;
                    class_2338 leafPos = pos.method_10069(x, layerY, z);
                    if (level.method_8320(leafPos).method_26215()) level.method_8652(leafPos, class_2246.field_10503.method_9564(), 3);
                }
            }
        }
        class_2338 top = pos.method_10086(height + 1);
        if (level.method_8320(top).method_26215()) level.method_8652(top, class_2246.field_10503.method_9564(), 3);
        level.method_43128(null, pos.method_10263(), pos.method_10264(), pos.method_10260(), class_3417.field_33433, class_3419.field_15245, 1.0f, 1.0f);
    }

    /**
     * Picks one of eight entity types through method_43048 and spawns it one block above the
     * player. Only a class_1308 result gets the player through method_5980.
     */
    private static void spawnMob(class_3222 player, class_1937 level) {
        class_1299<?>[] mobs = {
                class_1299.field_6051, class_1299.field_6137, class_1299.field_6079,
                class_1299.field_6046, class_1299.field_6091, class_1299.field_6145,
                class_1299.field_6071, class_1299.field_6123,
        };
        class_1299<?> type = mobs[player.method_59922().method_43048(mobs.length)];
        class_1297 mob = type.method_47821((class_3218) level, player.method_24515().method_10084(), class_3730.field_16469);
        if (mob instanceof class_1308 m) m.method_5980(player);
    }

    /**
     * An entity struck by the 8-block ray gets 4.0 and a knockback of 0.5. Then every class_1309
     * in the player's box grown by 6, other than the player, gets 3.0, so the struck entity can be
     * hit twice.
     */
    private static void playNote(class_3222 player, class_1937 level) {
        class_239 hit = player.method_5745(8.0, 1.0f, false);
        if (hit.method_17783() == class_239.class_240.field_1331) {
            class_1297 target = ((class_3966) hit).method_17782();
            if (target instanceof class_1309 lt) {
                lt.method_64419(level.method_48963().method_48802(player), 4.0f);
                lt.method_6005(0.5, player.method_23317() - lt.method_23317(), player.method_23321() - lt.method_23321());
            }
        }
        level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14624.comp_349(), class_3419.field_15248, 2.0f, 1.0f);
        class_238 area = player.method_5829().method_1014(6.0);
        for (class_1297 entity : level.method_8335(player, area)) {
            if (entity instanceof class_1309 lt && entity != player) lt.method_64419(level.method_48963().method_48802(player), 3.0f);
        }
        // Eight points spiral outward and upward: the angle steps by 45°, the radius is 2.0 +
        // 0.3i, the height is +0.5 + 0.3i, and the pitch is 0.5 + 0.1i. Example: i = 4 gives angle
        // π, radius 3.2, a point 3.2 on negative X from the player, and pitch 0.9.
        for (int i = 0; i < 8; i++) {
            double angle = i * Math.PI / 4;
            double radius = 2.0 + i * 0.3;
            double px = player.method_23317() + Math.cos(angle) * radius;
            double pz = player.method_23321() + Math.sin(angle) * radius;
            ((class_3218) level).method_65096(class_2398.field_11224, px, player.method_23318() + 0.5 + i * 0.3, pz, 1, 0, 0, 0, 0);
            level.method_43128(null, px, player.method_23318(), pz, class_3417.field_15114.comp_349(), class_3419.field_15248, 1.0f, 0.5f + i * 0.1f);
        }
    }

    /**
     * Applies five class_1293 instances, all built with 200, the first with an amplifier of 1 and
     * the others with 0.
     */
    private static void givePotionEffects(class_3222 player) {
        player.method_6092(new class_1293(class_1294.field_5924, 200, 1));
        player.method_6092(new class_1293(class_1294.field_5907, 200, 0));
        player.method_6092(new class_1293(class_1294.field_5918, 200, 0));
        player.method_6092(new class_1293(class_1294.field_5925, 200, 0));
        player.method_6092(new class_1293(class_1294.field_5923, 200, 0));
    }

    /**
     * Uses the main-hand stack unless it is empty or is the staff itself, in which case it uses
     * the off-hand stack. If both are unusable, a message is sent and the method returns.
     */
    private static void enchantItem(class_3222 player, class_1937 level) {
        class_1799 held = player.method_6047();
        if (held.method_7960() || held.method_31574(ModItems.STAFF)) {
            held = player.method_6079();
            if (held.method_7960()) { player.method_64398(class_2561.method_43470("No item to enchant")); return; }
        }
        // orElseThrow throws if the level has no registry for field_41265; nothing catches it
        // here.
        class_2378<class_1887> enchLookup = level.method_30349().method_46759(class_7924.field_41265).orElseThrow();
        List<class_6880.class_6883<class_1887>> allEnchants = enchLookup.method_42017().toList();
        List<class_6880<class_1887>> applicable = new ArrayList<>();
        for (class_6880.class_6883<class_1887> holder : allEnchants) {
            // Keeps only entries whose method_8192 accepts the held stack. Because the list can
            // come out empty, the size check below is needed before choosing.
            if (holder.comp_349().method_8192(held)) applicable.add(holder);
        }
        if (applicable.isEmpty()) { player.method_64398(class_2561.method_43470("No applicable enchantments")); return; }
        class_6880<class_1887> chosenHolder = applicable.get(player.method_59922().method_43048(applicable.size()));
        // The level is 1 plus method_43048 of the entry's method_8183 value, picked uniformly from
        // the applicable list. Example: a maximum of 3 gives 1, 2 or 3 when method_43048 returns 0
        // to 2.
        int enchLevel = 1 + player.method_59922().method_43048(chosenHolder.comp_349().method_8183());
        held.method_7978(chosenHolder, enchLevel);
        level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15119, class_3419.field_15248, 1.0f, 1.0f);
    }

    /**
     * Writes field_10002 into the cell next to the struck face, but only if that cell is
     * method_26215 or method_45474, and remembers the state that was there so it can be put back
     * later.
     */
    private static void powerRedstone(class_3222 player, class_3218 level) {
        class_239 hit = player.method_5745(16.0, 1.0f, false);
        if (hit.method_17783() != class_239.class_240.field_1332) return;
        class_3965 blockHit = (class_3965) hit;
        class_2338 placePos = blockHit.method_17777().method_10093(blockHit.method_17780());
        class_2680 original = level.method_8320(placePos);
        if (original.method_26215() || original.method_45474()) {
            level.method_8652(placePos, class_2246.field_10002.method_9564(), 3);
            // The restore task is queued to the server twice, nested, so it runs only after that
            // task queue has been processed twice, not straight away.
            level.method_8503().execute(() -> level.method_8503().execute(() -> {
                // If field_10002 has left the cell, the first neighbour in class_2350.values()
                // order that holds field_10002 is cleared to field_10124. Either way, the original
                // state is written back.
                if (!level.method_8320(placePos).method_27852(class_2246.field_10002)) {
                    for (class_2350 d : class_2350.values()) {
                        class_2338 checkPos = placePos.method_10093(d);
                        if (level.method_8320(checkPos).method_27852(class_2246.field_10002)) {
                            level.method_8652(checkPos, class_2246.field_10124.method_9564(), 3);
                            break;
                        }
                    }
                    level.method_8652(placePos, original, 3);
                } else {
                    level.method_8652(placePos, original, 3);
                }
            }));
            level.method_43128(null, placePos.method_10263(), placePos.method_10264(), placePos.method_10260(), class_3417.field_14962, class_3419.field_15245, 1.0f, 1.0f);
        }
    }

    /**
     * Finds the run of non-empty cells beyond the struck block, along the struck face's direction,
     * capped at 12. If the cell after the run is method_26215, each block is copied one step
     * along, starting from the far end so nothing is overwritten before it is read, and then the
     * struck block is removed. Example: two blocks behind the hit give count 2, so i runs 2, 1, 0
     * and three blocks move.
     */
    private static void pushBlocks(class_3222 player, class_1937 level) {
        class_239 hit = player.method_5745(12.0, 1.0f, false);
        if (hit.method_17783() != class_239.class_240.field_1332) return;
        class_3965 blockHit = (class_3965) hit;
        class_2338 pos = blockHit.method_17777();
        class_2350 dir = blockHit.method_17780();
        class_2338 end = pos;
        int count = 0;
        // If the cap of 12 stops the scan while the next cell is still occupied, the test below
        // fails and nothing moves.
        while (count < 12 && !level.method_8320(end.method_10093(dir)).method_26215()) { end = end.method_10093(dir); count++; }
        class_2338 space = end.method_10093(dir);
        if (level.method_8320(space).method_26215()) {
            for (int i = count; i >= 0; i--) {
                class_2338 from = pos.method_10079(dir, i);
                class_2338 to = from.method_10093(dir);
                level.method_8652(to, level.method_8320(from), 3);
            }
            level.method_8650(pos, false);
            level.method_43128(null, pos.method_10263(), pos.method_10264(), pos.method_10260(), class_3417.field_15134, class_3419.field_15245, 1.0f, 1.0f);
        }
    }

    /**
     * Works like pushBlocks but along the opposite of the struck face's direction.
     */
    private static void pullBlocks(class_3222 player, class_1937 level) {
        class_239 hit = player.method_5745(12.0, 1.0f, false);
        if (hit.method_17783() != class_239.class_240.field_1332) return;
        class_3965 blockHit = (class_3965) hit;
        class_2338 pos = blockHit.method_17777();
        class_2350 pullDir = blockHit.method_17780().method_10153();
        class_2338 end = pos;
        int count = 0;
        while (count < 12 && !level.method_8320(end.method_10093(pullDir)).method_26215()) { end = end.method_10093(pullDir); count++; }
        class_2338 space = end.method_10093(pullDir);
        if (level.method_8320(space).method_26215()) {
            for (int i = count; i >= 0; i--) {
                class_2338 from = pos.method_10079(pullDir, i);
                class_2338 to = from.method_10093(pullDir);
                level.method_8652(to, level.method_8320(from), 3);
            }
            level.method_8650(pos, false);
            level.method_43128(null, pos.method_10263(), pos.method_10264(), pos.method_10260(), class_3417.field_15228, class_3419.field_15245, 1.0f, 1.0f);
        }
    }

    /**
     * Scans item entities in the player's box grown by 10. Any within 1.5 of the point one above
     * the player are consumed, and the rest are given a velocity of 0.15 toward that point. One
     * consumed item produces a single random result; other items consumed in the same call give
     * nothing.
     */
    private static void attractAndCraft(class_3222 player, class_1937 level) {
        class_238 area = player.method_5829().method_1014(10.0);
        List<class_1542> items = level.method_18467(class_1542.class, area);
        boolean crafted = false;
        for (class_1542 item : items) {
            class_243 toPlayer = player.method_73189().method_1031(0, 1, 0).method_1020(item.method_73189());
            double dist = toPlayer.method_1033();
            if (dist < 1.5) {
                item.method_31472();
                if (!crafted) {
                    class_1799 result = CRAFT_RESULTS[CRAFT_RNG.nextInt(CRAFT_RESULTS.length)].method_7972();
                    class_1542 resultEntity = new class_1542(level, player.method_23317(), player.method_23318() + 1, player.method_23321(), result);
                    level.method_8649(resultEntity);
                    crafted = true;
                    level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15197, class_3419.field_15248, 1.0f, 1.0f);
                }
            } else {
                item.method_18799(toPlayer.method_1029().method_1021(0.15));
            }
        }
        if (crafted) level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14709, class_3419.field_15248, 1.0f, 1.0f);
    }

    /**
     * Replaces each slot in place from a fixed input-to-output table, skipping empty stacks and
     * the staff. The result count is the output's count times the input's count. One output is
     * also an input (field_20391), but each slot is visited only once per call, so such a stack
     * advances one step per use.
     */
    private static void smeltItems(class_3222 player, class_1937 level) {
        class_1661 inventory = player.method_31548();
        int smelted = 0;
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            class_1799 stack = inventory.method_5438(slot);
            if (stack.method_7960() || stack.method_31574(ModItems.STAFF)) continue;
            class_1799 result = class_1799.field_8037;
            if (stack.method_31574(class_1802.field_33400)) result = new class_1799(class_1802.field_8620);
            else if (stack.method_31574(class_1802.field_33402)) result = new class_1799(class_1802.field_8695);
            else if (stack.method_31574(class_1802.field_33401)) result = new class_1799(class_1802.field_27022);
            else if (stack.method_31574(class_1802.field_8599) || stack.method_31574(class_1802.field_29020)) result = new class_1799(class_1802.field_8620);
            else if (stack.method_31574(class_1802.field_8775) || stack.method_31574(class_1802.field_29019)) result = new class_1799(class_1802.field_8695);
            else if (stack.method_31574(class_1802.field_27018) || stack.method_31574(class_1802.field_29211)) result = new class_1799(class_1802.field_27022);
            else if (stack.method_31574(class_1802.field_22019)) result = new class_1799(class_1802.field_22021);
            else if (stack.method_31574(class_1802.field_8858) || stack.method_31574(class_1802.field_8200)) result = new class_1799(class_1802.field_8280);
            else if (stack.method_31574(class_1802.field_20412)) result = new class_1799(class_1802.field_20391);
            else if (stack.method_31574(class_1802.field_20391)) result = new class_1799(class_1802.field_20389);
            else if (stack.method_31574(class_1802.field_19060)) result = new class_1799(class_1802.field_8260);
            else if (stack.method_31574(class_1802.field_8328)) result = new class_1799(class_1802.field_8729);
            else if (stack.method_31574(class_1802.field_8583) || stack.method_31574(class_1802.field_8684)
                    || stack.method_31574(class_1802.field_8170) || stack.method_31574(class_1802.field_8125)
                    || stack.method_31574(class_1802.field_8820) || stack.method_31574(class_1802.field_8652)
                    || stack.method_31574(class_1802.field_42692)) result = new class_1799(class_1802.field_8665);
            else if (stack.method_31574(class_1802.field_8554)) result = new class_1799(class_1802.field_8535);
            else if (stack.method_31574(class_1802.field_17520)) result = new class_1799(class_1802.field_8408);
            else if (stack.method_31574(class_1802.field_8233)) result = new class_1799(class_1802.field_8882);
            if (!result.method_7960()) {
                result.method_7939(result.method_7947() * stack.method_7947());
                inventory.method_5447(slot, result);
                smelted++;
            }
        }
        // method_43128 is called only when at least one slot was replaced.
        if (smelted > 0) level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15006, class_3419.field_15245, 1.0f, 1.0f);
    }

    /**
     * Fills a 5×5 square at the player's block level. The 16 ring cells get field_10398 with
     * class_2333.field_10954 set from their edge, and the 9 inner cells get field_10027. Only
     * cells that are method_26215 are written.
     */
    private static void createEndPortal(class_3222 player, class_1937 level) {
        class_2338 center = player.method_24515();
        boolean placed = false;
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                if (Math.abs(x) == 2 || Math.abs(z) == 2) {
                    class_2338 framePos = center.method_10069(x, 0, z);
                    if (level.method_8320(framePos).method_26215()) {
                        class_2350 facing;
                        // X is tested before Z, so corners take the X-based value. Example: (−2,
                        // −2) gets field_11034 and (2, 2) gets field_11039.
                        if (x == -2) facing = class_2350.field_11034;
                        else if (x == 2) facing = class_2350.field_11039;
                        else if (z == -2) facing = class_2350.field_11035;
                        else facing = class_2350.field_11043;
                        level.method_8652(framePos, class_2246.field_10398.method_9564().method_11657(class_2333.field_10954, facing), 3);
                        placed = true;
                    }
                } else {
                    class_2338 portalPos = center.method_10069(x, 0, z);
                    if (level.method_8320(portalPos).method_26215()) {
                        level.method_8652(portalPos, class_2246.field_10027.method_9564(), 3);
                        placed = true;
                    }
                }
            }
        }
        if (placed) level.method_43128(null, center.method_10263(), center.method_10264(), center.method_10260(), class_3417.field_14981, class_3419.field_15245, 1.0f, 1.0f);
    }

    private static void breakBlock(class_3222 player, class_1937 level) {
        class_239 hit = player.method_5745(8.0, 1.0f, false);
        if (hit.method_17783() != class_239.class_240.field_1332) return;
        class_3965 blockHit = (class_3965) hit;
        class_2338 pos = blockHit.method_17777();
        level.method_8651(pos, true, player);
        level.method_43128(null, pos.method_10263(), pos.method_10264(), pos.method_10260(), class_3417.field_15026, class_3419.field_15245, 1.0f, 1.0f);
    }

    /**
     * Builds a wall three cells wide and three cells tall next to the struck face. It spreads
     * along method_10170 of the player's facing and fills only cells that are method_26215 or
     * method_45474. Only the cells it actually filled are scheduled for clearing after 100 ticks.
     */
    private static void placeBarrierWall(class_3222 player, class_3218 level) {
        class_239 hit = player.method_5745(16.0, 1.0f, false);
        if (hit.method_17783() != class_239.class_240.field_1332) return;
        class_3965 blockHit = (class_3965) hit;
        class_2338 center = blockHit.method_17777().method_10093(blockHit.method_17780());
        class_2350 wallRight = player.method_5735().method_10170();
        List<class_2338> placed = new ArrayList<>();
        for (int side = -1; side <= 1; side++) {
            for (int height = 0; height <= 2; height++) {
                class_2338 pos = center.method_10069(wallRight.method_10148() * side, height, wallRight.method_10165() * side);
                if (level.method_8320(pos).method_26215() || level.method_8320(pos).method_45474()) {
                    level.method_8652(pos, class_2246.field_10499.method_9564(), 3);
                    placed.add(pos.method_10062());
                }
            }
        }
        for (class_2338 pos : placed) scheduleBlockRemoval(pos, 100);
        level.method_43128(null, center.method_10263(), center.method_10264(), center.method_10260(), class_3417.field_14751, class_3419.field_15245, 1.0f, 1.0f);
    }

    /**
     * Three field_6068 entities start from the player's eye block, each with a per-axis offset of
     * (r − 0.5) × 0.2 on the look vector, scaled by 1.5. method_43128 is called once after the
     * loop, even if no spawn succeeded.
     */
    private static void shootSnowballs(class_3222 player, class_1937 level) {
        class_243 look = player.method_5720();
        for (int i = 0; i < 3; i++) {
            class_1297 snowball = class_1299.field_6068.method_47821((class_3218) level, class_2338.method_49638(player.method_33571()), class_3730.field_16467);
            if (snowball != null) {
                class_243 dir = new class_243(look.field_1352 + (player.method_59922().method_43058() - 0.5) * 0.2,
                        look.field_1351 + (player.method_59922().method_43058() - 0.5) * 0.2,
                        look.field_1350 + (player.method_59922().method_43058() - 0.5) * 0.2);
                snowball.method_18799(dir.method_1021(1.5));
            }
        }
        level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14873, class_3419.field_15248, 1.0f, 1.0f);
    }

    private static void shootCrystals(class_3222 player, class_1937 level) {
        class_243 look = player.method_5720();
        // Spawn 5 shard item entities in a spread
        for (int i = 0; i < 5; i++) {
            class_1799 shardStack = new class_1799(class_1802.field_27063);
            // The shards start 0.3 below method_23320, which is what their spawn point is measured
            // from.
            class_1542 shard = new class_1542(level, player.method_23317(), player.method_23320() - 0.3,
                    player.method_23321(), shardStack);
            class_243 dir = new class_243(look.field_1352 + (player.method_59922().method_43058() - 0.5) * 0.4,
                    look.field_1351 + (player.method_59922().method_43058() - 0.5) * 0.4,
                    look.field_1350 + (player.method_59922().method_43058() - 0.5) * 0.4);
            shard.method_18799(dir.method_1021(2.5));
            shard.method_6982(60); // 3 seconds before pickup
            // method_6989 is called after the pickup delay is set, and before the shard is added
            // through method_8649.
            shard.method_6989();
            level.method_8649(shard);
        }
        // AOE damage in beam direction
        class_243 from = player.method_33571();
        // Each living entity other than the player in a box grown by 20 whose bounding box, grown
        // by 0.3, meets the 20-block look segment gets 6.0. No blocks are checked between the
        // player and the entity.
        class_243 to = from.method_1019(look.method_1021(20.0));
        class_238 area = player.method_5829().method_1014(20.0);
        for (class_1297 e : level.method_8335(player, area)) {
            if (e instanceof class_1309 le && e != player && le.method_5805()) {
                class_238 bb = le.method_5829().method_1014(0.3);
                class_243 hit = bb.method_992(from, to).orElse(null);
                if (hit != null)
                    le.method_64419(level.method_48963().method_48802(player), 6.0f);
            }
        }
        level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_26944, class_3419.field_15248, 1.0f, 1.0f);
    }

    /**
     * Same wall shape and placement rules as placeBarrierWall, but with a 12-block ray and
     * clearing after 200 ticks.
     */
    private static void placeBedrockWall(class_3222 player, class_3218 level) {
        class_239 hit = player.method_5745(12.0, 1.0f, false);
        if (hit.method_17783() != class_239.class_240.field_1332) return;
        class_3965 blockHit = (class_3965) hit;
        class_2338 center = blockHit.method_17777().method_10093(blockHit.method_17780());
        class_2350 wallRight = player.method_5735().method_10170();
        List<class_2338> placed = new ArrayList<>();
        for (int side = -1; side <= 1; side++) {
            for (int height = 0; height <= 2; height++) {
                class_2338 pos = center.method_10069(wallRight.method_10148() * side, height, wallRight.method_10165() * side);
                if (level.method_8320(pos).method_26215() || level.method_8320(pos).method_45474()) {
                    level.method_8652(pos, class_2246.field_9987.method_9564(), 3);
                    placed.add(pos.method_10062());
                }
            }
        }
        for (class_2338 pos : placed) scheduleBlockRemoval(pos, 200);
        level.method_43128(null, center.method_10263(), center.method_10264(), center.method_10260(), class_3417.field_14785, class_3419.field_15245, 1.0f, 1.0f);
    }

    private static void dropAnvil(class_3222 player, class_3218 level) {
        class_239 hit = player.method_5745(20.0, 1.0f, false);
        // Only field_1332 and field_1331 hits go on; any other ray result returns without doing
        // anything.
        if (hit.method_17783() != class_239.class_240.field_1332 && hit.method_17783() != class_239.class_240.field_1331) return;
        // A block hit uses the block's position and an entity hit uses the entity's position. The
        // anvil is dropped 10 blocks above that point, unless a block stands there.
        class_2338 target = hit.method_17783() == class_239.class_240.field_1332 ? ((class_3965) hit).method_17777() : class_2338.method_49638(((class_3966) hit).method_17782().method_73189());
        class_2338 dropPos = target.method_10086(10);
        if (!level.method_8320(dropPos).method_26215() && !level.method_8320(dropPos).method_45474()) return;
        class_1540 anvil = class_1540.method_40005(level, dropPos, class_2246.field_10535.method_9564());
        // Passes 10.0f and 40 to method_6965 on the falling anvil.
        anvil.method_6965(10.0f, 40);
        level.method_43128(null, target.method_10263(), target.method_10264(), target.method_10260(), class_3417.field_14785, class_3419.field_15245, 1.0f, 1.0f);
    }

    /**
     * Returns the nearest living entity, other than the player, whose bounding box grown by 0.3
     * meets the 8-block look segment, or null. dist is compared with closestDist squared and then
     * rooted, so it holds a squared length. Example: hits at squared distances 16 and then 9 leave
     * closestDist at 3 with the second entity. The starting bound of 9 lies beyond the 8-block
     * segment, so any hit on the segment is accepted.
     */
    private static class_1309 findEntityTarget(class_3222 player, class_3218 level) {
        class_243 eyePos = player.method_33571();
        class_243 look = player.method_5720();
        class_243 end = eyePos.method_1019(look.method_1021(8.0));
        class_238 area = player.method_5829().method_1014(8.0);
        class_1309 closest = null;
        double closestDist = 9.0;
        for (class_1297 e : level.method_8335(player, area)) {
            if (e instanceof class_1309 le && e != player && le.method_5805()) {
                class_238 bb = le.method_5829().method_1014(0.3);
                class_243 hit = bb.method_992(eyePos, end).orElse(null);
                if (hit != null) {
                    double dist = eyePos.method_1025(hit);
                    if (dist < closestDist * closestDist) {
                        closestDist = Math.sqrt(dist);
                        closest = le;
                    }
                }
            }
        }
        return closest;
    }

    /**
     * Builds a 7×7 wall: side runs −3 to 3 along method_10170 of the player's facing and height
     * runs 0 to 6 along field_11036. Only cells that are method_26215 or method_45474 are filled,
     * and only those are scheduled for clearing after 100 ticks.
     */
    private static void placeObsidianShield(class_3222 player, class_3218 level) {
        class_239 hit = player.method_5745(16.0, 1.0f, false);
        if (hit.method_17783() != class_239.class_240.field_1332) return;
        class_3965 blockHit = (class_3965) hit;
        class_2338 center = blockHit.method_17777().method_10093(blockHit.method_17780());
        class_2350 wallRight = player.method_5735().method_10170();
        class_2350 wallUp = class_2350.field_11036;
        List<class_2338> placed = new ArrayList<>();
        int halfSize = 3;
        for (int side = -halfSize; side <= halfSize; side++) {
            for (int height = 0; height <= halfSize * 2; height++) {
                class_2338 pos = center.method_10069(
                        wallRight.method_10148() * side + wallUp.method_10148() * height,
                        wallRight.method_10164() * side + wallUp.method_10164() * height,
                        wallRight.method_10165() * side + wallUp.method_10165() * height);
                if (level.method_8320(pos).method_26215() || level.method_8320(pos).method_45474()) {
                    level.method_8652(pos, class_2246.field_10540.method_9564(), 3);
                    placed.add(pos.method_10062());
                }
            }
        }
        for (class_2338 pos : placed) scheduleBlockRemoval(pos, 100);
        level.method_43128(null, center.method_10263(), center.method_10264(), center.method_10260(), class_3417.field_14785, class_3419.field_15245, 1.0f, 1.0f);
    }

    /**
     * Picks the layer from the eye-to-block-centre offset through method_62674, which falls back
     * to field_11036. It breaks the 3×3 layer through pos that is perpendicular to that
     * direction's axis. Example: the X axis keeps x fixed and varies y and z.
     */
    private static void mineFlatArea(class_3222 player, class_3218 level, class_2338 pos) {
        class_243 diff = player.method_33571().method_1020(class_243.method_24953(pos));
        class_2350 face = class_2350.method_62674(class_2338.method_49638(diff), class_2350.field_11036);
        class_2350.class_2351 axis = face.method_10166();

        boolean broken = false;
        for (int offsetA = -1; offsetA <= 1; offsetA++) {
            for (int offsetB = -1; offsetB <= 1; offsetB++) {
                class_2338 cellPos = switch (axis) {
                    case field_11048 -> pos.method_10069(0, offsetA, offsetB);
                    case field_11052 -> pos.method_10069(offsetA, 0, offsetB);
                    case field_11051 -> pos.method_10069(offsetA, offsetB, 0);
                };
                class_2680 st = level.method_8320(cellPos);
                // Skips cells that are method_26215 or whose method_26214 is negative, and leaves
                // them in place.
                if (st.method_26215() || st.method_26214(level, cellPos) < 0) continue;
                level.method_22352(cellPos, true);
                broken = true;
            }
        }
        // method_43128 is called only when at least one cell was broken.
        if (broken) level.method_43128(null, pos.method_10263(), pos.method_10264(), pos.method_10260(), class_3417.field_15026, class_3419.field_15245, 1.0f, 1.0f);
    }

    /**
     * Covers a cube with side 2 × radius + 1 and breaks only cells whose method_26214 is at least
     * 0 and below 50. Unlike mineFlatArea, it calls method_43128 even when nothing was broken.
     */
    private static void mineArea(class_3222 player, class_3218 level, class_2338 center, int radius) {
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    class_2338 pos = center.method_10069(x, y, z);
                    class_2680 state = level.method_8320(pos);
                    if (!state.method_26215() && state.method_26214(level, pos) >= 0 && state.method_26214(level, pos) < 50) {
                        level.method_22352(pos, true);
                    }
                }
            }
        }
        level.method_43128(null, center.method_10263(), center.method_10264(), center.method_10260(), class_3417.field_15026, class_3419.field_15245, 1.0f, 1.0f);
    }
}
