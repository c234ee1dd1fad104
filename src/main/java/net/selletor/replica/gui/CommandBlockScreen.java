/*
 * Prompts for a single command aimed at a fixed block position and passes it to
 * CommandBlockNetworking.sendExecute. The position is set once at construction and also shown as a
 * label above the field.
 */
package net.selletor.replica.gui;

import net.selletor.replica.network.CommandBlockNetworking;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class CommandBlockScreen extends class_437 {
    private class_342 commandField;
    private final class_2338 targetPos;

    public CommandBlockScreen(class_2338 targetPos) {
        super(class_2561.method_43470("Command Block"));
        this.targetPos = targetPos;
    }

    @Override
    protected void method_25426() {
        int cx = field_22789 / 2;

        commandField = new class_342(field_22793, cx - 120, field_22790 / 2 - 12, 240, 20,
            class_2561.method_43470("Command"));
        // The field allows up to 32500 characters and starts with a slash already typed.
        commandField.method_1880(32500);
        commandField.method_1852("/");
        method_37063(commandField);

        method_37063(class_4185.method_46430(class_2561.method_43470("Execute"), btn -> executeCommand())
            .method_46434(cx - 30, field_22790 / 2 + 16, 60, 20).method_46431());

        method_37063(class_4185.method_46430(class_2561.method_43470("Cancel"), btn -> method_25419())
            .method_46434(cx + 40, field_22790 / 2 + 16, 60, 20).method_46431());
    }

    private void executeCommand() {
        // Input is trimmed, and a blank field closes the screen without sending; the pre-filled
        // "/" alone is not blank, so it is sent as is.
        String cmd = commandField.method_1882().trim();
        if (!cmd.isEmpty()) {
            CommandBlockNetworking.sendExecute(cmd, targetPos);
        }
        method_25419();
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The frame draws the background before render, so widgets and the target label appear on
        // top of it.
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);

        // The label sits 24 pixels above the field, whose top is at height / 2 - 12.
        int cx = field_22789 / 2;
        guiGraphics.method_27535(field_22793,
            class_2561.method_43470("Target: " + targetPos.method_10263() + ", " + targetPos.method_10264() + ", "
                + targetPos.method_10260()),
            cx - 120, field_22790 / 2 - 36, 0xFFAAAAAA);
    }

    /**
     * Returning false keeps the game running while this screen is open.
     */
    @Override
    public boolean method_25421() {
        return false;
    }
}
