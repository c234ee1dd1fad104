/*
 * A staff item that carries at most one block, kept as a registry id string in the stack's custom
 * data, and hands its use actions to StaffAbilityHandler. withBlock, getBlock and removeBlock read
 * and write that single key. hasBlock gates both use paths, so a staff with no block falls back to
 * default item behaviour. The ability and command-block handling run only where method_8608 is
 * false. Both sides still return class_1269.field_21466 for a staff that holds a block.
 */
package net.selletor.replica.item;

import net.selletor.replica.event.StaffAbilityHandler;
import net.selletor.replica.network.CommandBlockNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2593;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * Staff Item
 *
 * Holds one block, stored by id in the item's custom data (DataComponentTypes.field_49628).
 *
 * Lifecycle:
 *   - Right-click staff with a stored block → activate ability via StaffAbilityHandler
 *   - Sneak + use on a block with a stored command block → open the command block config
 */
public class StaffItem extends class_1792 {

    /**
     * Key for the block id string. removeBlock deletes only this key, so other entries in the same
     * custom data, such as the config written by CommandBlockNetworking.writeConfig, survive a
     * swap.
     */
    private static final String BLOCK_KEY = "stored_block";

    public StaffItem(class_1792.class_1793 properties) {
        super(properties);
    }

    // ---- Block storage (via CUSTOM_DATA) ----

    public static class_1799 withBlock(class_1799 staff, class_2248 block) {
        // Looks up the block's registry id and writes it as a string, starting from
        // class_9279.field_49302 when the stack has no custom data yet. The passed stack is
        // changed in place and then returned.
        class_2960 id = class_7923.field_41175.method_10221(block);
        staff.method_57368(class_9334.field_49628, class_9279.field_49302,
            data -> data.method_57451(tag -> tag.method_10582(BLOCK_KEY, id.toString())));
        return staff;
    }

    public static class_2248 getBlock(class_1799 stack) {
        class_9279 data = stack.method_58694(class_9334.field_49628);
        if (data == null) return null;
        // A missing key yields an empty string, which is handled like missing custom data: the
        // result is null.
        String idStr = data.method_57461().method_10558(BLOCK_KEY).orElse("");
        if (idStr.isEmpty()) return null;
        try {
            // A malformed id string throws and is caught below, and an id with no registered block
            // maps to null. Callers get null, not an exception, for any bad stored value.
            class_2960 id = class_2960.method_60654(idStr);
            return class_7923.field_41175.method_10223(id).map(r -> r.comp_349()).orElse(null);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean hasBlock(class_1799 stack) {
        // Null and the class_2246.field_10124 block both count as empty, the same as in
        // getAsItemStack. getBlock runs twice here, parsing the stored string each time.
        return getBlock(stack) != null && getBlock(stack) != class_2246.field_10124;
    }

    public static void removeBlock(class_1799 stack) {
        stack.method_57368(class_9334.field_49628, class_9279.field_49302,
            data -> data.method_57451(tag -> tag.method_10551(BLOCK_KEY)));
    }

    /** Returns the stored block as an item stack, or the empty stack if none is stored. */
    public static class_1799 getAsItemStack(class_1799 staff) {
        class_2248 block = getBlock(staff);
        if (block == null || block == class_2246.field_10124) return class_1799.field_8037;
        // Returns one item of the block's item form. The staff is not changed here, so callers
        // such as StaffNetworking must call removeBlock themselves.
        return new class_1799(block.method_8389());
    }

    // ---- Right click ----

    @Override
    public class_1269 method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        // Only hand class_1268.field_5808 can trigger the ability. The other hand, a different
        // item or a staff with no block falls through to the default behaviour.
        if (hand == class_1268.field_5808) {
            class_1799 stack = player.method_5998(hand);
            if (!stack.method_31574(this) || !hasBlock(stack)) {
                return super.method_7836(level, player, hand);
            }

            // The casts to server types below hold only inside this check. The client side skips
            // straight to the success result.
            if (!level.method_8608()) {
                class_3222 sp = (class_3222) player;
                class_3218 sl = (class_3218) level;
                StaffAbilityHandler.handleRightClick(sp, sl, stack);
            }
            return class_1269.field_21466;
        }
        return super.method_7836(level, player, hand);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        // Uses the same hand and stored-block rules as method_7836, but the user must be a player,
        // and the clicked position from method_8037 is used below.
        if (context.method_8036() instanceof class_1657 player
                && context.method_20287() == class_1268.field_5808) {
            class_1799 stack = context.method_8041();
            if (!stack.method_31574(this) || !hasBlock(stack)) {
                return super.method_7884(context);
            }

            // Handle on server
            if (!player.method_73183().method_8608()) {
                class_3222 sp = (class_3222) player;
                class_3218 sl = sp.method_51469();
                class_2248 block = getBlock(stack);

                // Command Block special handling
                if (StaffAbilityHandler.isCommandBlock(block) && player.method_5715()) {
                    // Sneaking is checked before the placed-block test below. So sneaking with a
                    // command-block staff opens the staff's config even when a command block is
                    // clicked.
                    StaffAbilityHandler.openCommandBlockConfig(sp, stack);
                    return class_1269.field_21466;
                }
                // A placed command block opens its own edit screen instead of running the ability.
                if (StaffAbilityHandler.isCommandBlock(block) && sl.method_8321(context.method_8037()) instanceof class_2593) {
                    // Only the clicked position is sent, and the client builds its screen from it
                    // in CommandBlockNetworking.registerClient.
                    CommandBlockNetworking.sendOpenGui(sp, context.method_8037());
                    return class_1269.field_21466;
                }

                // Reached for any other stored block, or for a command-block staff used without
                // sneaking on a target that has no command block entity.
                StaffAbilityHandler.handleRightClick(sp, sl, stack);
            }
            return class_1269.field_21466;
        }
        return super.method_7884(context);
    }

    // ---- Use action and duration ----

    public class_1839 method_7853(class_1799 stack) {
        // Every stack gets class_1839.field_8953, whatever block it stores.
        return class_1839.field_8953;
    }

    public int method_7881(class_1799 stack, class_1309 entity) {
        return 72000; // effectively unlimited
    }
}
