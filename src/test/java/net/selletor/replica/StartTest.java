/*
 * Checks what the initializers register once Host has started the mod: the staff under
 * block_staff_replica:staff, its place in two creative tabs, and the swap key with code 82. It
 * also checks that each payload type survives its codec in the registry for its direction. For
 * each tab, the modify-entries event is invoked with a fresh FabricItemGroupEntries, and the staff
 * is looked for among the added stacks.
 */
package net.selletor.replica;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.selletor.replica.network.CommandBlockNetworking;
import net.selletor.replica.network.StaffNetworking;
import net.selletor.replica.registry.ModItems;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_8710;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void registersTheStaffItsTabsTheSwapKeyAndEveryPacketType() {
        // Constructing Host loads it, which runs startMod once; the instance itself is not used.
        new Host();
        // The registry lookup must yield the very ModItems.STAFF object; orElseThrow fails if the
        // id is absent.
        assertEquals(ModItems.STAFF, class_7923.field_41178.method_10223(class_2960.method_60654("block_staff_replica:staff")).orElseThrow().comp_349());
        for (class_5321<?> tab : new class_5321<?>[] {class_7706.field_41060, class_7706.field_40202}) {
            FabricItemGroupEntries entries = new FabricItemGroupEntries();
            ItemGroupEvents.modifyEntriesEvent(tab).invoker().modifyEntries(entries);
            assertTrue(entries.stacks.stream().anyMatch(s -> s.method_31574(ModItems.STAFF)), tab.toString());
        }
        assertTrue(KeyBindingHelper.REGISTERED.stream().anyMatch(k -> k.name.equals("key.block_staff_replica.swap") && k.code == 82));

        // Each payload crosses its codec unchanged, in its own direction.
        for (class_8710 toServer : new class_8710[] {new StaffNetworking.StaffSwapPayload(),
                new CommandBlockNetworking.CommandExecutePayload("say hi", 1, -2, 3),
                new CommandBlockNetworking.CommandBlockSaveConfigPayload("a", "b", true, false, "PLAYER", "AS_TARGET")}) {
            // transfer sends the payload through its client-to-server codec. Equality requires
            // every field to come back, including the negative coordinate -2.
            assertEquals(toServer, PayloadTypeRegistry.playC2S().transfer(toServer));
        }
        for (class_8710 toClient : new class_8710[] {new CommandBlockNetworking.CommandBlockOpenGuiPayload(4, 5, -6),
                new CommandBlockNetworking.CommandBlockOpenConfigGuiPayload("c", "d", false, true, "AT_POSITION", "PLAYER")}) {
            // Server-to-client types are checked through playS2C, including the negative -6.
            assertEquals(toClient, PayloadTypeRegistry.playS2C().transfer(toClient));
        }
    }
}
