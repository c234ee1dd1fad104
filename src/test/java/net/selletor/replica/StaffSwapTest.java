/*
 * Checks the R swap between the staff in slot 0 and the offhand, one tick after each press. A
 * block stack in the offhand gives one block to an empty staff, and with the offhand empty the
 * stored block returns as a single item. Nothing moves when the selected slot is not the staff or
 * the offhand holds an item that is not a block.
 */
package net.selletor.replica;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import net.selletor.replica.item.StaffItem;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import org.junit.jupiter.api.Test;

class StaffSwapTest {
    @Test
    void rMovesOneBlockIntoTheStaffAndBackToAnEmptyOffhand() {
        Host host = new Host();
        host.player.method_31548().method_5447(class_1661.OFFHAND_SLOT, new class_1799(class_2246.field_10445, 3));

        host.pressR();
        assertEquals(class_2246.field_10445, StaffItem.getBlock(host.staff()));
        // Three in the offhand: one moves into the staff and two remain.
        assertEquals(2, host.player.method_6079().method_7947());

        // field_8037 empties the offhand, so the next press takes the block out instead.
        host.player.method_31548().method_5447(class_1661.OFFHAND_SLOT, class_1799.field_8037);
        host.pressR();
        assertFalse(StaffItem.hasBlock(host.staff()));
        assertEquals("1 minecraft:cobblestone", host.player.method_6079().toString());
    }

    @Test
    void swapDoesNothingWithoutTheStaffInHandOrWithANonBlockInTheOffhand() {
        Host host = new Host();
        host.player.method_31548().method_5447(class_1661.OFFHAND_SLOT, new class_1799(class_2246.field_10445, 3));
        // Slot 1 is selected, not the staff slot, so the press leaves the offhand at 3 and the
        // staff empty.
        host.player.method_31548().selectedSlot = 1;
        host.pressR();
        assertEquals(3, host.player.method_6079().method_7947());
        assertNull(StaffItem.getBlock(host.staff()));

        host.player.method_31548().selectedSlot = 0;
        // A diamond item is not a block, so the press leaves both stacks as they were.
        host.player.method_31548().method_5447(class_1661.OFFHAND_SLOT, new class_1799(class_1802.field_8477, 2));
        host.pressR();
        assertEquals("2 minecraft:diamond", host.player.method_6079().toString());
        assertNull(StaffItem.getBlock(host.staff()));
    }
}
