/*
 * Defines four custom payloads that link staff use to command blocks and to a per-stack command
 * config. Server code such as StaffItem sends a position so the client opens CommandBlockScreen,
 * and sendExecute carries a command and position back for the server to write into that block and
 * run. A second pair carries a six-field config: the server pushes it to open
 * CommandBlockConfigScreen, and sendSaveConfig returns edited values that are stored in the
 * staff's custom data beside the stored block. All four payload types are registered only in
 * registerServer, which therefore has to run before registerClient's receivers.
 */
package net.selletor.replica.network;

import net.selletor.replica.SelleTorReplicaMod;
import net.selletor.replica.data.CommandBlockConfig;
import net.selletor.replica.gui.CommandBlockConfigScreen;
import net.selletor.replica.gui.CommandBlockScreen;
import net.selletor.replica.item.StaffItem;
import net.selletor.replica.registry.ModItems;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_1918;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2593;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * Command Block networking.
 *
 * Server → Client:
 *   - COMMAND_BLOCK_OPEN_GUI: Open the command block edit screen for a position
 *   - COMMAND_BLOCK_OPEN_CONFIG_GUI: Open the dual-field config screen
 *
 * Client → Server:
 *   - COMMAND_EXECUTE: Set and execute a command on a command block
 *   - COMMAND_BLOCK_SAVE_CONFIG: Save the dual-field config to the staff item's CUSTOM_DATA
 */
public class CommandBlockNetworking {

    // ---- Packet Type IDs ----

    public static final class_8710.class_9154<CommandExecutePayload> COMMAND_EXECUTE_TYPE =
        new class_8710.class_9154<>(SelleTorReplicaMod.id("command_execute"));

    public static final class_8710.class_9154<CommandBlockOpenGuiPayload> COMMAND_BLOCK_OPEN_GUI_TYPE =
        new class_8710.class_9154<>(SelleTorReplicaMod.id("command_block_open_gui"));

    public static final class_8710.class_9154<CommandBlockSaveConfigPayload> COMMAND_BLOCK_SAVE_CONFIG_TYPE =
        new class_8710.class_9154<>(SelleTorReplicaMod.id("command_block_save_config"));

    public static final class_8710.class_9154<CommandBlockOpenConfigGuiPayload> COMMAND_BLOCK_OPEN_CONFIG_GUI_TYPE =
        new class_8710.class_9154<>(SelleTorReplicaMod.id("command_block_open_config_gui"));

    /**
     * Custom data key for the config. It is separate from StaffItem's stored_block key, so saving
     * a config and swapping the block never overwrite each other.
     */
    private static final String CONFIG_KEY = "red_features_staff_cmd_config";

    // ---- Config stored on the item ----

    public static CommandBlockConfig readConfig(class_1799 stack) {
        class_9279 custom = stack.method_58694(class_9334.field_49628);
        // No custom data, empty custom data or a missing config key all yield
        // CommandBlockConfig.EMPTY, never null.
        if (custom == null || custom.method_57458()) return CommandBlockConfig.EMPTY;
        class_2487 tag = custom.method_57461();
        if (!tag.method_10545(CONFIG_KEY)) return CommandBlockConfig.EMPTY;
        // The nested tag is read with method_68568 and turned back into a config by
        // CommandBlockConfig.fromTag.
        return CommandBlockConfig.fromTag(tag.method_68568(CONFIG_KEY));
    }

    public static void writeConfig(class_1799 stack, CommandBlockConfig config) {
        // Starts from class_9279.field_49302 when the stack has no custom data. It replaces any
        // earlier config under CONFIG_KEY and keeps every other key.
        stack.method_57368(class_9334.field_49628, class_9279.field_49302,
            data -> data.method_57451(tag -> tag.method_10566(CONFIG_KEY, config.toTag())));
    }

    // ---- Payload Records ----

    public record CommandExecutePayload(String command, int x, int y, int z) implements class_8710 {
        /**
         * Fields are encoded and decoded in the order listed, and the constructor reference
         * receives them in that same order. Client and server must therefore share this exact
         * layout.
         */
        public static final class_9139<class_9129, CommandExecutePayload> CODEC = class_9139.method_56905(
            class_9135.field_48554, CommandExecutePayload::command,
            class_9135.field_49675, CommandExecutePayload::x,
            class_9135.field_49675, CommandExecutePayload::y,
            class_9135.field_49675, CommandExecutePayload::z,
            CommandExecutePayload::new
        );
        @Override public class_8710.class_9154<? extends class_8710> method_56479() {
            return COMMAND_EXECUTE_TYPE;
        }
    }

    public record CommandBlockOpenGuiPayload(int x, int y, int z) implements class_8710 {
        /**
         * Carries only the three block coordinates, and the client rebuilds a class_2338 from
         * them.
         */
        public static final class_9139<class_9129, CommandBlockOpenGuiPayload> CODEC = class_9139.method_56436(
            class_9135.field_49675, CommandBlockOpenGuiPayload::x,
            class_9135.field_49675, CommandBlockOpenGuiPayload::y,
            class_9135.field_49675, CommandBlockOpenGuiPayload::z,
            CommandBlockOpenGuiPayload::new
        );
        @Override public class_8710.class_9154<? extends class_8710> method_56479() {
            return COMMAND_BLOCK_OPEN_GUI_TYPE;
        }
    }

    public record CommandBlockSaveConfigPayload(
            String leftCommand,
            String rightCommand,
            boolean leftRepeat,
            boolean rightRepeat,
            String leftMode,
            String rightMode
    ) implements class_8710 {
        /**
         * Six fields in the order of the record components. CommandBlockOpenConfigGuiPayload uses
         * the identical layout, so one config travels the same way in either direction.
         */
        public static final class_9139<class_9129, CommandBlockSaveConfigPayload> CODEC = class_9139.method_58025(
            class_9135.field_48554, CommandBlockSaveConfigPayload::leftCommand,
            class_9135.field_48554, CommandBlockSaveConfigPayload::rightCommand,
            class_9135.field_48547, CommandBlockSaveConfigPayload::leftRepeat,
            class_9135.field_48547, CommandBlockSaveConfigPayload::rightRepeat,
            class_9135.field_48554, CommandBlockSaveConfigPayload::leftMode,
            class_9135.field_48554, CommandBlockSaveConfigPayload::rightMode,
            CommandBlockSaveConfigPayload::new
        );
        @Override public class_8710.class_9154<? extends class_8710> method_56479() {
            return COMMAND_BLOCK_SAVE_CONFIG_TYPE;
        }
        /**
         * Maps the fields one to one onto CommandBlockConfig, in the form writeConfig expects.
         */
        public CommandBlockConfig toConfig() {
            return new CommandBlockConfig(leftCommand, rightCommand, leftRepeat, rightRepeat, leftMode, rightMode);
        }
    }

    public record CommandBlockOpenConfigGuiPayload(
            String leftCommand,
            String rightCommand,
            boolean leftRepeat,
            boolean rightRepeat,
            String leftMode,
            String rightMode
    ) implements class_8710 {
        public static final class_9139<class_9129, CommandBlockOpenConfigGuiPayload> CODEC = class_9139.method_58025(
            class_9135.field_48554, CommandBlockOpenConfigGuiPayload::leftCommand,
            class_9135.field_48554, CommandBlockOpenConfigGuiPayload::rightCommand,
            class_9135.field_48547, CommandBlockOpenConfigGuiPayload::leftRepeat,
            class_9135.field_48547, CommandBlockOpenConfigGuiPayload::rightRepeat,
            class_9135.field_48554, CommandBlockOpenConfigGuiPayload::leftMode,
            class_9135.field_48554, CommandBlockOpenConfigGuiPayload::rightMode,
            CommandBlockOpenConfigGuiPayload::new
        );
        @Override public class_8710.class_9154<? extends class_8710> method_56479() {
            return COMMAND_BLOCK_OPEN_CONFIG_GUI_TYPE;
        }
    }

    // ---- Registration ----

    public static void registerServer() {
        // Each payload type is registered for exactly one direction, execute and save client to
        // server and the two GUI payloads server to client.
        PayloadTypeRegistry.playC2S().register(COMMAND_EXECUTE_TYPE, CommandExecutePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(COMMAND_BLOCK_OPEN_GUI_TYPE, CommandBlockOpenGuiPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(COMMAND_BLOCK_SAVE_CONFIG_TYPE, CommandBlockSaveConfigPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(COMMAND_BLOCK_OPEN_CONFIG_GUI_TYPE, CommandBlockOpenConfigGuiPayload.CODEC);

        // Execute command handler
        ServerPlayNetworking.registerGlobalReceiver(COMMAND_EXECUTE_TYPE, (payload, context) -> {
            // World and block entity access is handed to the server thread through execute rather
            // than done inside the receiver.
            context.server().execute(() -> {
                class_3222 player = context.player();
                // Editing command blocks requires the same rights as in vanilla (creative, op level 2)
                if (!player.method_7338()) return;
                class_3218 level = player.method_51469();
                // The coordinates come from the client. The packet is ignored unless that position
                // holds a class_2593 block entity within range.
                class_2338 pos = new class_2338(payload.x(), payload.y(), payload.z());

                class_2586 blockEntity = level.method_8321(pos);
                if (blockEntity instanceof class_2593 cmdBlock) {
                    // Only command blocks within 128 blocks (squared distance)
                    double dist = player.method_24515().method_10262(pos);
                    // method_10262 gives the squared distance, so the limit is 16384 = 128 * 128
                    // and no square root is needed. A block 100 away gives 10000 and passes, while
                    // one 130 away gives 16900 and is dropped.
                    if (dist > 16384) return; // 128 squared

                    // Set the command and execute
                    class_1918 cmd = cmdBlock.method_11040();
                    // The stored command is replaced and then run once right away with method_8301
                    // in the player's level.
                    cmd.method_8286(payload.command());
                    cmd.method_8301(level);
                    // Marks the block entity changed so the new command is kept, then calls
                    // method_8413 with identical old and new state so the block's update is sent
                    // out.
                    cmdBlock.method_5431();
                    level.method_8413(pos, cmdBlock.method_11010(), cmdBlock.method_11010(), 3);
                }
            });
        });

        // Save config handler
        ServerPlayNetworking.registerGlobalReceiver(COMMAND_BLOCK_SAVE_CONFIG_TYPE, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();
                // Only the main-hand stack from method_6047 is updated. The save is dropped unless
                // that stack is a staff whose stored block passes isCommandBlock.
                class_1799 stack = player.method_6047();
                if (!stack.method_31574(ModItems.STAFF)
                        || !StaffItem.hasBlock(stack)) return;

                class_2248 block = StaffItem.getBlock(stack);
                if (block != null && isCommandBlock(block)) {
                    // The previous config is overwritten entirely by the six client-sent values,
                    // with nothing merged.
                    writeConfig(stack, payload.toConfig());
                }
            });
        });
    }

    /**
     * The save handler accepts exactly these three blocks. StaffItem tests blocks with
     * StaffAbilityHandler.isCommandBlock instead, so a new variant has to be added in both places.
     */
    private static boolean isCommandBlock(class_2248 block) {
        return block == class_2246.field_10525
            || block == class_2246.field_10395
            || block == class_2246.field_10263;
    }

    public static void registerClient() {
        // Receive "open single command edit" GUI
        ClientPlayNetworking.registerGlobalReceiver(COMMAND_BLOCK_OPEN_GUI_TYPE, (payload, context) -> {
            // The screen is created and opened on the client thread through execute, not inside
            // the receiver.
            context.client().execute(() -> {
                class_2338 pos = new class_2338(payload.x(), payload.y(), payload.z());
                CommandBlockScreen screen =
                    new CommandBlockScreen(pos);
                class_310.method_1551().method_1507(screen);
            });
        });

        // Receive "open config GUI"
        ClientPlayNetworking.registerGlobalReceiver(COMMAND_BLOCK_OPEN_CONFIG_GUI_TYPE, (payload, context) -> {
            context.client().execute(() -> {
                // Values are passed in payload order, so the screen opens pre-filled with the
                // config the server sent.
                CommandBlockConfigScreen screen =
                    new CommandBlockConfigScreen(
                        payload.leftCommand(), payload.rightCommand(),
                        payload.leftRepeat(), payload.rightRepeat(),
                        payload.leftMode(), payload.rightMode());
                class_310.method_1551().method_1507(screen);
            });
        });
    }

    // ---- Sending helpers ----

    public static void sendExecute(String command, class_2338 pos) {
        // Client side: splits the position into the three coordinates in CommandExecutePayload's
        // field order.
        ClientPlayNetworking.send(new CommandExecutePayload(
            command, pos.method_10263(), pos.method_10264(), pos.method_10260()));
    }

    public static void sendSaveConfig(CommandBlockConfig config) {
        // Copies all six config fields. The server keeps them only if the held staff stores a
        // command block.
        ClientPlayNetworking.send(new CommandBlockSaveConfigPayload(
            config.leftCommand(), config.rightCommand(),
            config.leftRepeat(), config.rightRepeat(),
            config.leftMode(), config.rightMode()));
    }

    public static void sendOpenGui(class_3222 player, class_2338 pos) {
        // Server side: tells one player's client to open the edit screen for this position.
        ServerPlayNetworking.send(player, new CommandBlockOpenGuiPayload(pos.method_10263(), pos.method_10264(), pos.method_10260()));
    }

    public static void sendOpenConfigGui(class_3222 player, CommandBlockConfig config) {
        // Sends the given config to one player so that the config screen opens filled with it.
        ServerPlayNetworking.send(player, new CommandBlockOpenConfigGuiPayload(
            config.leftCommand(), config.rightCommand(),
            config.leftRepeat(), config.rightRepeat(),
            config.leftMode(), config.rightMode()));
    }
}
