/*
 * Binds a swap key and, at the end of each client tick, sends a swap request if the key was
 * pressed while the player holds the staff in the main hand.
 */
package net.selletor.replica.gui;

import net.selletor.replica.network.StaffNetworking;
import net.selletor.replica.registry.ModItems;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;

public class StaffKeyHandler {
    // Key code 82 is R
    private static final class_304 SWAP_KEY = new class_304(
        "key.block_staff_replica.swap",
        82,
        class_304.class_11900.field_62556
    );

    public static void register() {
        KeyBindingHelper.registerKeyBinding(SWAP_KEY);

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The press check runs first and consumes one queued press, so a press made without
            // the staff in hand is dropped rather than kept for later.
            if (SWAP_KEY.method_1436() && client.field_1724 != null
                    && client.field_1724.method_6047().method_31574(ModItems.STAFF)) {
                StaffNetworking.sendSwap();
            }
        });
    }
}
