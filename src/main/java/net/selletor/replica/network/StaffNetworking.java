package net.selletor.replica.network;

import net.selletor.replica.SelleTorReplicaMod;
import net.selletor.replica.item.StaffItem;
import net.selletor.replica.registry.ModItems;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1304;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Staff Swap Networking.
 *
 * C2S: STAFF_SWAP.
 * Server logic:
 *   - If main hand is staff with block and offhand is empty → move block into offhand
 *   - If offhand is a BlockItem and main hand is empty staff → insert block
 */
public class StaffNetworking {

    public static final class_8710.class_9154<StaffSwapPayload> STAFF_SWAP_TYPE =
        new class_8710.class_9154<>(SelleTorReplicaMod.id("staff_swap"));

    public record StaffSwapPayload() implements class_8710 {
        public static final class_9139<class_9129, StaffSwapPayload> CODEC =
            class_9139.method_56431(new StaffSwapPayload());

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return STAFF_SWAP_TYPE;
        }
    }

    public static void registerServer() {
        // Register payload codec (C2S)
        PayloadTypeRegistry.playC2S().register(STAFF_SWAP_TYPE, StaffSwapPayload.CODEC);

        ServerPlayNetworking.registerGlobalReceiver(STAFF_SWAP_TYPE, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();
                class_1799 mainHand = player.method_6047();
                class_1799 offHand = player.method_6079();

                // Nothing happens unless the main hand holds the staff; the off hand alone never
                // triggers a swap.
                if (!mainHand.method_31574(ModItems.STAFF)) return;

                boolean hasBlock = StaffItem.hasBlock(mainHand);

                if (hasBlock) {
                    // Remove block from staff
                    if (offHand.method_7960()) {
                        class_1799 extracted = StaffItem.getAsItemStack(mainHand);
                        // Clearing only after a non-empty extract means air or unknown ids are
                        // never cleared without something being handed out.
                        if (!extracted.method_7960()) {
                            StaffItem.removeBlock(mainHand);
                            player.method_5673(class_1304.field_6171, extracted);
                        }
                    }
                    // else: offhand has something, staff stays as-is
                } else {
                    // Insert block from offhand into staff
                    class_1792 heldItem = offHand.method_7909();
                    // Any block item is accepted; a stack of several gives up just one, and the
                    // rest stay in the off hand.
                    if (heldItem instanceof class_1747 blockItem) {
                        StaffItem.withBlock(mainHand, blockItem.method_7711());
                        // Shrinks after storing; a one-item stack becomes empty, freeing the off
                        // hand for the next extraction.
                        offHand.method_7934(1);
                    }
                }
            });
        });
    }

    /** Client calls this to send the C2S swap packet. */
    public static void sendSwap() {
        ClientPlayNetworking.send(new StaffSwapPayload());
    }
}
