/*
 * Drives the command configuration stored on the staff through the client screens and server
 * ticks. Sneak-using the floor opens a config screen whose edit boxes and mode buttons reflect the
 * stored CommandBlockConfig, and Save writes edits back onto the staff only after a tick. Other
 * scenarios cover running the right command on use and the left one on attack, the three target
 * modes, repeat and how it stops, the tag form and its defaults, and a placed command block's
 * Execute screen. Results are read back through CommandBlockNetworking.readConfig or the server's
 * executed list from Host.commands.
 */
package net.selletor.replica;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.selletor.replica.data.CommandBlockConfig;
import net.selletor.replica.gui.CommandBlockConfigScreen;
import net.selletor.replica.gui.CommandBlockScreen;
import net.selletor.replica.network.CommandBlockNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1308;
import net.minecraft.class_1918;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2593;
import net.minecraft.class_342;
import net.minecraft.class_437;
import net.minecraft.class_7529;
import org.junit.jupiter.api.Test;

class CommandBlockTest {
    /**
     * Argument order, as the partial-tag and Save checks confirm: left command, right command,
     * left repeat, right repeat, left mode, right mode.
     */
    private static final CommandBlockConfig STORED = new CommandBlockConfig("say l", "say r", false, true, "PLAYER", "AS_TARGET");

    /** Sneak-use on the floor, as the player opens the config screen. */
    private static class_437 openConfig(Host host) {
        // Sneaking makes the use open the config screen instead of running a command.
        host.player.sneaking = true;
        host.player.useOnBlock(class_1268.field_5808, new class_2338(0, 0, 2), class_2350.field_11036);
        host.tick(1);
        // The screen only exists after the tick, so currentScreen is read afterwards.
        return host.client.currentScreen;
    }

    private static List<class_7529> editBoxes(class_437 screen) {
        // Keeps the class_7529 children in the screen's order; index 0 is the left command box and
        // index 1 the right.
        return screen.children.stream().filter(c -> c instanceof class_7529).map(c -> (class_7529) c).toList();
    }

    private static List<String> commandsRun(Host host) {
        return host.commands().stream().map(class_2170.Run::command).toList();
    }

    @Test
    void configScreenShowsTheStoredConfigAndSaveStoresTheEdits() {
        Host host = new Host().configured(STORED);
        class_437 screen = openConfig(host);
        assertTrue(screen instanceof CommandBlockConfigScreen);
        assertEquals(List.of("say l", "say r"), editBoxes(screen).stream().map(class_7529::method_44405).toList());
        // Looked up without pressing, to show the labels match STORED: left not repeating, and
        // right repeating in the As Target Entity mode.
        screen.button("Left: Normal");
        screen.button("Right: Repeating");
        screen.button("Right: As Target Entity");
        // Save is placed at half of method_4486() minus 60.
        assertEquals(host.client.method_22683().method_4486() / 2 - 60, screen.button("Save").x);
        // The translucent backdrops lie on the blurred background, under the command fields.
        assertEquals(List.of("blur", "fill", "fill", "widget"),
            host.client.renderScreen().drawn.subList(0, 4).stream().map(line -> line.split(" ")[0]).toList());

        // The right box takes a newline, which is stored as a two-line command.
        editBoxes(screen).get(0).method_44400("say a");
        editBoxes(screen).get(1).method_44400("say b\nsay c");
        // Each press goes through the button's current label: Normal turns left repeat on, and As
        // Player advances the left mode from PLAYER to AT_POSITION.
        screen.button("Left: Normal").press();
        screen.button("Left: As Player").press();
        screen.button("Save").press();
        // Save closes the screen at once, but the staff shows the new config only after the next
        // tick.
        assertNull(host.client.currentScreen);
        host.tick(1);
        assertEquals(new CommandBlockConfig("say a", "say b\nsay c", true, true, "AT_POSITION", "AS_TARGET"),
            CommandBlockNetworking.readConfig(host.staff()));

        screen = openConfig(host);
        editBoxes(screen).get(0).method_44400("say nothing");
        screen.button("Left: Repeating").press();
        // Cancel discards both the text edit and the repeat toggle, so the left command is still
        // "say a".
        screen.button("Cancel").press();
        host.tick(1);
        assertNull(host.client.currentScreen);
        assertEquals("say a", CommandBlockNetworking.readConfig(host.staff()).leftCommand());
    }

    @Test
    void modesCycleInOrderAndAnUnknownModeFallsBackToThePlayer() {
        // Both modes are unknown. The right command run then uses the player as entity and the
        // player's own position.
        Host host = new Host().configured(new CommandBlockConfig("", "say x", false, false, "BOGUS", "BOGUS"));
        host.rightClick();
        assertSame(host.player, host.commands().get(0).source().entity());
        assertEquals(host.player.method_73189(), host.commands().get(0).source().position());

        class_437 screen = openConfig(host);
        // The unknown mode is labelled As Player, yet its first press only sets PLAYER. The next
        // three go to AT_POSITION (At Crosshair), AS_TARGET (As Target Entity) and back to PLAYER,
        // so the cycle wraps.
        for (String label : List.of("As Player", "As Player", "At Crosshair", "As Target Entity")) {
            screen.button("Left: " + label).press();
        }
        screen.button("Left: As Player");
        screen.button("Save").press();
        host.tick(1);
        assertEquals("PLAYER", CommandBlockNetworking.readConfig(host.staff()).leftMode());
    }

    @Test
    void configTagRoundTripsAndAPartialTagTakesTheDefaults() {
        assertEquals(STORED, CommandBlockConfig.fromTag(STORED.toTag()));
        class_2487 partial = new class_2487();
        partial.method_10582("right_command", "say hi");
        partial.method_10556("left_repeat", true);
        // Absent keys default to an empty command, false for repeat and PLAYER for mode.
        assertEquals(new CommandBlockConfig("", "say hi", true, false, "PLAYER", "PLAYER"), CommandBlockConfig.fromTag(partial));
    }

    @Test
    void rightCommandRunsLineByLineAsThePlayerAtTheBlockOrAsTheTarget() {
        // The leading slash is stripped and the blank middle line skipped, so exactly two commands
        // run, in order.
        Host host = new Host().configured(new CommandBlockConfig("", "/say a\n\nsay b", false, false, "PLAYER", "PLAYER"));
        host.rightClick();
        assertEquals(List.of("say a", "say b"), commandsRun(host));
        assertSame(host.player, host.commands().get(1).source().entity());

        host = new Host().configured(new CommandBlockConfig("", "say here", false, false, "PLAYER", "AT_POSITION"));
        // The looked-at block at (0, 2, 5) is the AT_POSITION target; the source position is that
        // block's centre from method_24953.
        host.place(class_2246.field_10445, 0, 2, 5);
        host.rightClick();
        assertEquals(class_243.method_24953(new class_2338(0, 2, 5)).toString(), host.commands().get(0).source().position().toString());

        host = new Host().configured(new CommandBlockConfig("", "say target", false, false, "PLAYER", "AS_TARGET"));
        // The zombie at (0, 1, 3) is in the line of sight, so AS_TARGET gives it as both entity
        // and position.
        class_1308 zombie = host.zombie(0, 1, 3);
        host.rightClick();
        assertSame(zombie, host.commands().get(0).source().entity());
        assertEquals(zombie.method_73189(), host.commands().get(0).source().position());
    }

    @Test
    void repeatRunsEachTickUntilASecondClickOrUntilTheStaffIsPutAway() {
        Host host = new Host().configured(new CommandBlockConfig("", "say r", false, true, "PLAYER", "PLAYER"));
        host.rightClick();
        host.tick(3);
        // The click runs once and each of the 3 ticks runs again: 1 + 3 = 4.
        assertEquals(4, host.commands().size());
        host.rightClick();
        host.tick(2);
        // The second click stops the repeat without a run, so two more ticks leave 4.
        assertEquals(4, host.commands().size());

        host.rightClick();
        // The third click runs immediately (the 5th). One tick with slot 1 selected ends the
        // repeat, so returning to slot 0 adds nothing.
        host.player.method_31548().selectedSlot = 1;
        host.tick(1);
        host.player.method_31548().selectedSlot = 0;
        host.tick(2);
        assertEquals(5, host.commands().size());
    }

    @Test
    void leftCommandRunsOnAttack() {
        Host host = new Host().configured(new CommandBlockConfig("say l", "say r", false, false, "PLAYER", "PLAYER"));
        // An attack runs only the left command, once, even though a right command is set.
        host.player.attack(host.zombie(0, 1, 2));
        assertEquals(List.of("say l"), commandsRun(host));
    }

    @Test
    void placedCommandBlockOpensItsScreenAndExecuteSetsAndRunsTheCommandForCreativeOpsInReach() {
        Host host = new Host().holding(class_2246.field_10525);
        host.player.creative = true;
        host.player.opLevel = 2;
        host.place(class_2246.field_10525, 0, 1, 3);
        // The block at z 200 is placed far outside reach.
        host.place(class_2246.field_10525, 0, 1, 200);

        // The typed text is trimmed before being stored and run. The run has no entity and sits at
        // the block centre, 0.50 1.50 3.50.
        assertEquals("say hello", execute(host, 3, " say hello "));
        assertEquals(List.of("say hello"), commandsRun(host));
        assertNull(host.commands().get(0).source().entity());
        assertEquals("0.50 1.50 3.50", host.commands().get(0).source().position().toString());

        // A blank command leaves the stored one unchanged.
        assertEquals("say hello", execute(host, 3, "   "));
        // Out of reach, the far block keeps its empty command.
        assertEquals("", execute(host, 200, "say far"));
        host.player.creative = false;
        // Without creative mode the request is ignored even at op level 2.
        assertEquals("say hello", execute(host, 3, "say denied"));
        // Only the first Execute ran a command: the blank, far and survival attempts added none.
        assertEquals(1, host.commands().size());
    }

    /** Uses the staff on the command block at (0, 1, z), types the command and presses Execute; returns the block's command. */
    private static String execute(Host host, int z, String command) {
        class_2338 pos = new class_2338(0, 1, z);
        // A use without sneaking, on a command block, opens its own screen after one tick;
        // field_11043 is the face passed.
        host.player.useOnBlock(class_1268.field_5808, pos, class_2350.field_11043);
        host.tick(1);
        class_437 screen = host.client.currentScreen;
        assertTrue(screen instanceof CommandBlockScreen);
        // The screen's drawn text names the target block's coordinates.
        assertTrue(host.client.renderScreen().drawn.stream().anyMatch(line -> line.startsWith("text Target: 0, 1, " + z + " ")));
        ((class_342) screen.children.get(0)).method_1852(command);
        screen.button("Execute").press();
        host.tick(1);
        // Reads the command from the block entity's executor, so it shows what the server stored,
        // not what was typed.
        class_1918 executor = ((class_2593) host.world.method_8321(pos)).method_11040();
        return executor.command;
    }
}
