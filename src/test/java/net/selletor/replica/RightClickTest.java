/*
 * Checks right-click with the staff for each kind of stored block, using Host.rightClick and then
 * ticks. Covered: walls and temporary blocks that vanish after a fixed number of ticks, primed
 * field_10375 thrown along the look, inventory smelting, falling blocks, piston row shifts and
 * offhand enchanting. An air or unparseable stored id counts as no block and makes the click do
 * nothing. Pressing R to take the block out leaves the command config on the staff. Block effects
 * are checked by counting cells in the cube ahead of the player.
 */
package net.selletor.replica;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.selletor.replica.data.CommandBlockConfig;
import net.selletor.replica.item.StaffItem;
import net.selletor.replica.network.CommandBlockNetworking;
import net.minecraft.class_1541;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import org.junit.jupiter.api.Test;

class RightClickTest {
    /** Counts the given block in the 5x5x5 cube in front of the player. */
    private static int count(Host host, class_2248 block) {
        // Covers x -2..2, y 1..5 above the floor and z 0..4 ahead: 125 cells.
        int n = 0;
        for (int x = -2; x <= 2; x++) {
            for (int y = 1; y <= 5; y++) {
                for (int z = 0; z <= 4; z++) if (host.blockAt(x, y, z) == block) n++;
            }
        }
        return n;
    }

    @Test
    void bedrockWallStandsForItsTicksThenGoes() {
        Host host = new Host().holding(class_2246.field_9987);
        // (0, 2, 4) is the block looked at, so the wall goes on its near face at z 3.
        host.place(class_2246.field_10445, 0, 2, 4);
        host.rightClick();
        // A 3x3 wall across the look, on the face of the block looked at.
        assertEquals(9, count(host, class_2246.field_9987));
        // The corner (-1, 4, 3) shows the wall reaches x -1 and y 4.
        assertEquals(class_2246.field_9987, host.blockAt(-1, 4, 3));
        host.tick(199);
        // After 199 ticks all 9 blocks remain; the 200th removes them all, so the wall lasts
        // exactly 200 ticks.
        assertEquals(9, count(host, class_2246.field_9987));
        host.tick(1);
        assertEquals(0, count(host, class_2246.field_9987));
    }

    @Test
    void tntIsPrimedWithAShortFuseAndThrownAlongTheLook() {
        Host host = new Host().holding(class_2246.field_10375);
        host.rightClick();
        // orElseThrow fails the scenario if no class_1541 was spawned.
        class_1541 tnt = (class_1541) host.world.entities.stream().filter(e -> e instanceof class_1541).findFirst().orElseThrow();
        assertEquals(20, tnt.fuse);
        // The look points along positive z, so the whole throw speed of 1.2 is on field_1350.
        assertEquals(1.2, tnt.method_18798().field_1350, 1e-9);
        assertTrue(host.world.events.get(0).startsWith("sound minecraft:entity.tnt.primed"));
    }

    @Test
    void furnaceSmeltsTheInventoryButNotTheStaff() {
        Host host = new Host().holding(class_2246.field_10181);
        // Slot 5 and the offhand hold smeltable stacks and slot 7 one that is not. Counts stay at
        // 5 and 2 while the items change, and the diamond is untouched.
        host.player.method_31548().method_5447(5, new class_1799(class_1802.field_33400, 5));
        host.player.method_31548().method_5447(class_1661.OFFHAND_SLOT, new class_1799(class_1802.field_20412, 2));
        host.player.method_31548().method_5447(7, new class_1799(class_1802.field_8477, 1));
        host.rightClick();
        assertEquals("5 minecraft:iron_ingot", host.player.method_31548().method_5438(5).toString());
        assertEquals("2 minecraft:stone", host.player.method_6079().toString());
        assertEquals("1 minecraft:diamond", host.player.method_31548().method_5438(7).toString());
        // The staff is itself an inventory stack but keeps its block.
        assertEquals(class_2246.field_10181, StaffItem.getBlock(host.staff()));
    }

    @Test
    void airOrAMalformedIdIsNoBlockAndTakingTheBlockOutKeepsTheCommandConfig() {
        for (String stored : List.of("minecraft:air", "Not An Id!")) {
            Host host = new Host();
            // Writes a raw stored_block string into custom data, bypassing withBlock.
            host.staff().method_57368(class_9334.field_49628, class_9279.field_49302,
                data -> data.method_57451(tag -> tag.method_10582("stored_block", stored)));
            assertFalse(StaffItem.hasBlock(host.staff()), stored);
            host.rightClick();
            // Still only the one entity already there and no logged events, so the click does
            // nothing.
            assertEquals(1, host.world.entities.size(), stored);
            assertTrue(host.world.events.isEmpty(), stored);
        }

        CommandBlockConfig config = new CommandBlockConfig("say l", "say r", true, false, "AS_TARGET", "PLAYER");
        Host host = new Host().configured(config);
        // With the offhand empty, the press moves the command block out as a stack of one.
        host.pressR();
        assertEquals("1 minecraft:command_block", host.player.method_6079().toString());
        assertFalse(StaffItem.hasBlock(host.staff()));
        assertEquals(config, CommandBlockNetworking.readConfig(host.staff()));
    }

    @Test
    void cakeAndAnvilFallOnlyWhereTheyReplaceNoBlock() {
        Host host = new Host().holding(class_2246.field_10183);
        host.rightClick();
        // One entity more than the no-op case: the cake fell.
        assertEquals(2, host.world.entities.size());
        host = new Host().holding(class_2246.field_10183);
        host.place(class_2246.field_10445, 0, 2, 2);
        host.rightClick();
        // The drop cell holds a block, so no cake falls and that block is not replaced.
        assertEquals(class_2246.field_10445, host.blockAt(0, 2, 2));

        // The anvil falls from 10 above the block looked at, unless a roof is there.
        host = new Host().holding(class_2246.field_10535);
        host.place(class_2246.field_10445, 0, 2, 5);
        host.rightClick();
        assertEquals(2, host.world.entities.size());
        host = new Host().holding(class_2246.field_10535);
        host.place(class_2246.field_10445, 0, 2, 5);
        // A roof at (0, 12, 5), 10 above the looked-at block, stops the anvil and is kept.
        host.place(class_2246.field_10445, 0, 12, 5);
        host.rightClick();
        assertEquals(class_2246.field_10445, host.blockAt(0, 12, 5));
    }

    @Test
    void temporaryPlacementTogglesOffAndItsBlocksGoAfter100Ticks() {
        Host host = new Host().holding(class_2246.field_10205);
        host.place(class_2246.field_10445, 0, 2, 4);
        host.rightClick();
        // The first block goes on the near face of (0, 2, 4), at (0, 2, 3).
        assertEquals(class_2246.field_10205, host.blockAt(0, 2, 3));
        // While the session runs, each tick places a block on the face looked at.
        host.tick(1);
        assertEquals(class_2246.field_10205, host.blockAt(0, 2, 2));
        // The second click ends the session; whatever was placed is counted here.
        host.rightClick();
        int placed = count(host, class_2246.field_10205);
        host.tick(98);
        assertEquals(placed, count(host, class_2246.field_10205));
        host.tick(2);
        // All placed blocks stay through 98 ticks and are gone 100 ticks after the stopping click.
        // The cobblestone they were built against stays.
        assertEquals(0, count(host, class_2246.field_10205));
        assertEquals(class_2246.field_10445, host.blockAt(0, 2, 4));
    }

    @Test
    void pistonsShiftARowOnlyWhenAirLiesPastIt() {
        // The piston pulls away from the player: a row of 14 has no air within reach, a row of 3 moves.
        Host host = new Host().holding(class_2246.field_10560);
        for (int z = 3; z <= 16; z++) host.place(class_2246.field_10205, 0, 2, z);
        host.rightClick();
        // Nothing moved: (0, 2, 3) still holds its block.
        assertEquals(class_2246.field_10205, host.blockAt(0, 2, 3));
        // Clearing z 6..16 leaves a 3-block row at z 3..5 with air behind it, so the row shifts
        // one away: z 3 empties and z 6 fills.
        for (int z = 6; z <= 16; z++) host.place(class_2246.field_10124, 0, 2, z);
        host.rightClick();
        assertEquals(class_2246.field_10124, host.blockAt(0, 2, 3));
        assertEquals(class_2246.field_10205, host.blockAt(0, 2, 6));

        // The sticky piston moves the block looked at toward the player.
        host = new Host().holding(class_2246.field_10615);
        host.place(class_2246.field_10205, 0, 2, 3);
        host.rightClick();
        // The single block moves from z 3 one step toward the player, to z 2.
        assertEquals(class_2246.field_10205, host.blockAt(0, 2, 2));
        assertEquals(class_2246.field_10124, host.blockAt(0, 2, 3));
    }

    @Test
    void enchantingTellsWhenThereIsNothingToEnchant() {
        Host host = new Host().holding(class_2246.field_10485);
        host.rightClick();
        host.player.method_31548().method_5447(class_1661.OFFHAND_SLOT, new class_1799(class_1802.field_20412));
        host.rightClick();
        // An empty offhand and then a field_20412 stack each give one message, in that order, and
        // no others.
        assertEquals(List.of(class_2561.method_43470("No item to enchant"), class_2561.method_43470("No applicable enchantments")),
            host.player.messages);

        class_1799 sword = new class_1799(class_1802.field_8802);
        host.player.method_31548().method_5447(class_1661.OFFHAND_SLOT, sword);
        host.rightClick();
        // The sword stack is changed in place, since the same object is read back: exactly one
        // enchantment, at level 1 or higher.
        assertEquals(1, sword.enchantments.size());
        assertTrue(sword.enchantments.values().iterator().next() >= 1);
    }
}
