/*
 * Checks what the staff does on attack, on block break and on offhand use, depending on the block
 * stored in it. With field_10201, a hit deals 9 damage and pushes the target 1.5 along z, plus 4
 * damage per block of fall beyond 1.5. With field_10446, a break is cancelled; with field_10540, a
 * 3 by 3 plane facing the player is cleared. Offhand use returns a different result with
 * field_10485 than with cobblestone. Host objects are reused within a test, so event logs
 * accumulate.
 */
package net.selletor.replica;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1308;
import net.minecraft.class_1542;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import org.junit.jupiter.api.Test;

class AttackAndBreakTest {
    @Test
    void damageBlockHurtsAndKnocksBackAndAFallAddsTheSmashBonus() {
        Host host = new Host().holding(class_2246.field_10201);
        class_1308 zombie = host.zombie(0, 1, 2);
        assertEquals(class_1269.field_5812, host.player.attack(zombie));
        assertEquals(20 - 9, zombie.health);
        // The player faces positive z and the zombie stands two blocks ahead, so the whole
        // knockback lands on field_1350.
        assertEquals(1.5, zombie.method_18798().field_1350, 1e-9);

        // A 2-block fall adds 4 per block; a grounded target hears the ground smash.
        zombie = host.zombie(0, 1, 2);
        // Setting onGround makes the target grounded, which is what the ground-smash sound check
        // relies on.
        zombie.onGround = true;
        // Fall distance of 2.0 blocks: 4 per block adds 8, so health goes 20 - 9 - 8 = 3.
        host.player.field_6017 = 2.0;
        host.player.attack(zombie);
        assertEquals(20 - 9 - 8, zombie.health);
        // The smash consumes the fall: distance resets to 0 and the vertical velocity field_1351
        // ends at 0.01.
        assertEquals(0, host.player.field_6017);
        assertEquals(0.01, host.player.method_18798().field_1351, 1e-9);
        assertTrue(host.world.events.stream().anyMatch(e -> e.startsWith("sound minecraft:item.mace.smash_ground ")));
        assertTrue(host.world.events.stream().anyMatch(e -> e.startsWith("world event 2013")));

        // No bonus from a fall of 1.5 blocks or less.
        zombie = host.zombie(0, 1, 2);
        // Exactly 1.5 gives no bonus, so the bonus needs a fall strictly above 1.5.
        host.player.field_6017 = 1.5;
        host.player.attack(zombie);
        assertEquals(20 - 9, zombie.health);
    }

    @Test
    void woolCancelsBreakingAndObsidianMinesThePlaneFacingThePlayer() {
        Host host = new Host().holding(class_2246.field_10446);
        // breakBlock returns false and the floor block at (0, 0, 2) stays cobblestone.
        assertFalse(host.player.breakBlock(new class_2338(0, 0, 2)));
        assertEquals(class_2246.field_10445, host.blockAt(0, 0, 2));

        host = new Host().holding(class_2246.field_10540);
        for (int x = -2; x <= 2; x++) {
            for (int y = 1; y <= 4; y++) host.place(class_2246.field_10445, x, y, 3);
        }
        // (0, 2, 4) sits behind the struck layer and shows that only z = 3 is mined.
        host.place(class_2246.field_10445, 0, 2, 4);
        // The bedrock at (1, 1, 3) lies inside the plane and must survive it.
        host.place(class_2246.field_9987, 1, 1, 3);
        host.player.breakBlock(new class_2338(0, 2, 3));
        for (int x = -2; x <= 2; x++) {
            for (int y = 1; y <= 4; y++) {
                // The hit at (0, 2, 3) yields the plane x -1..1, y 1..3, nine cells on the layer
                // facing the player; x ±2 and y 4 stay cobblestone.
                boolean bedrock = x == 1 && y == 1, inPlane = Math.abs(x) <= 1 && y <= 3;
                assertEquals(bedrock ? class_2246.field_9987 : inPlane ? class_2246.field_10124 : class_2246.field_10445,
                    host.blockAt(x, y, 3), x + " " + y);
            }
        }
        assertEquals(class_2246.field_10445, host.blockAt(0, 2, 4));
        // Nine plane cells minus the one bedrock give 8 class_1542 entities, one per removed
        // block.
        assertEquals(8, host.world.entities.stream().filter(e -> e instanceof class_1542).count());
    }

    @Test
    void offhandUseIsRefusedWhileTheStaffHoldsAnEnchantingTable() {
        Host host = new Host().holding(class_2246.field_10485);
        assertEquals(class_1269.field_5812, host.player.useItem(class_1268.field_5810));
        host = new Host().holding(class_2246.field_10445);
        assertEquals(class_1269.field_5811, host.player.useItem(class_1268.field_5810));
    }
}
