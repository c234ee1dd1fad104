/*
 * Lets the player edit both sides of a CommandBlockConfig: two multiline fields hold the commands,
 * and each side has one button that toggles repeat and another that cycles the mode through
 * CommandBlockConfig.nextMode. The button handlers only change this screen's state fields and then
 * call updateButtons to relabel. Nothing leaves the client until Save builds a new config from the
 * fields and state, sends it through CommandBlockNetworking and closes. Cancel closes without
 * sending.
 */
package net.selletor.replica.gui;

import net.selletor.replica.data.CommandBlockConfig;
import net.selletor.replica.network.CommandBlockNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7529;

public class CommandBlockConfigScreen extends class_437 {
    private class_7529 leftField;
    private class_7529 rightField;
    private boolean leftRepeat;
    private boolean rightRepeat;
    private String leftMode;
    private String rightMode;
    private class_4185 leftRepeatBtn;
    private class_4185 rightRepeatBtn;
    private class_4185 leftModeBtn;
    private class_4185 rightModeBtn;

    public CommandBlockConfigScreen(String leftCmd, String rightCmd, boolean leftRepeat, boolean rightRepeat,
                                    String leftMode, String rightMode) {
        super(class_2561.method_43470("Staff Command Block Config"));
        this.leftRepeat = leftRepeat;
        this.rightRepeat = rightRepeat;
        this.leftMode = leftMode;
        this.rightMode = rightMode;

        // The edit boxes are built once here rather than in init, so init only positions and
        // re-adds them, and typed text survives a re-init.
        this.leftField = class_7529.method_71507().method_71514(0xFFE0E0E0)
            .method_71516(0xFFFFFFFF).method_71513(false)
            .method_71509(field_22793, 240, 40, class_2561.method_43473());
        this.leftField.method_44400(leftCmd);

        this.rightField = class_7529.method_71507().method_71514(0xFFE0E0E0)
            .method_71516(0xFFFFFFFF).method_71513(false)
            .method_71509(field_22793, 240, 40, class_2561.method_43473());
        this.rightField.method_44400(rightCmd);
    }

    @Override
    protected void method_25426() {
        // Layout, with cy as the screen middle: the left field spans cy - 62 to cy - 22, the right
        // field starts 66 lower at cy + 4, and the Save row sits 56 below that at cy + 60.
        int cx = field_22789 / 2;
        int y = field_22790 / 2 - 62;

        leftField.method_46421(cx - 120);
        leftField.method_46419(y);
        method_37063(leftField);

        // Buttons are recreated on each init, so their labels come from the current state fields
        // rather than from the constructor arguments.
        leftRepeatBtn = class_4185.method_46430(
            class_2561.method_43470(leftRepeat ? "Left: Repeating" : "Left: Normal"),
            btn -> { leftRepeat = !leftRepeat; updateButtons(); })
            .method_46434(cx + 125, y, 100, 20).method_46431();
        method_37063(leftRepeatBtn);

        leftModeBtn = class_4185.method_46430(modeLabel("Left", leftMode), btn -> {
            leftMode = CommandBlockConfig.nextMode(leftMode);
            updateButtons();
        }).method_46434(cx + 230, y, 130, 20).method_46431();
        method_37063(leftModeBtn);

        y += 66;
        rightField.method_46421(cx - 120);
        rightField.method_46419(y);
        method_37063(rightField);

        rightRepeatBtn = class_4185.method_46430(
            class_2561.method_43470(rightRepeat ? "Right: Repeating" : "Right: Normal"),
            btn -> { rightRepeat = !rightRepeat; updateButtons(); })
            .method_46434(cx + 125, y, 100, 20).method_46431();
        method_37063(rightRepeatBtn);

        rightModeBtn = class_4185.method_46430(modeLabel("Right", rightMode), btn -> {
            rightMode = CommandBlockConfig.nextMode(rightMode);
            updateButtons();
        }).method_46434(cx + 230, y, 130, 20).method_46431();
        method_37063(rightModeBtn);

        y += 56;
        method_37063(class_4185.method_46430(class_2561.method_43470("Save"), btn -> saveConfig())
            .method_46434(cx - 60, y, 60, 20).method_46431());

        method_37063(class_4185.method_46430(class_2561.method_43470("Cancel"), btn -> method_25419())
            .method_46434(cx + 10, y, 60, 20).method_46431());
    }

    /**
     * Unknown modes show as As Player, matching nextMode, which also treats them as PLAYER.
     */
    private class_2561 modeLabel(String side, String mode) {
        String s = switch (mode) {
            case "AT_POSITION" -> "At Crosshair";
            case "AS_TARGET" -> "As Target Entity";
            default -> "As Player";
        };
        return class_2561.method_43470(side + ": " + s);
    }

    /**
     * Relabels all four buttons no matter which one changed, keeping every label in step with the
     * state fields.
     */
    private void updateButtons() {
        leftRepeatBtn.method_25355(class_2561.method_43470(leftRepeat ? "Left: Repeating" : "Left: Normal"));
        rightRepeatBtn.method_25355(class_2561.method_43470(rightRepeat ? "Right: Repeating" : "Right: Normal"));
        leftModeBtn.method_25355(modeLabel("Left", leftMode));
        rightModeBtn.method_25355(modeLabel("Right", rightMode));
    }

    private void saveConfig() {
        CommandBlockConfig config = new CommandBlockConfig(
            leftField.method_44405(), rightField.method_44405(), leftRepeat, rightRepeat, leftMode, rightMode);
        CommandBlockNetworking.sendSaveConfig(config);
        method_25419();
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        int cx = field_22789 / 2;
        int cy = field_22790 / 2;

        // Translucent backdrops for the two multiline fields, drawn before the widgets so they sit
        // behind them; coordinates must stay in step with the y offsets in init.
        guiGraphics.method_25294(cx - 124, cy - 64, cx + 124, cy - 20, 0x80000000);
        // Like the one above, this backdrop pads its field by 2 pixels on every side: the right
        // field covers cy + 4 to cy + 44, so the fill runs from cy + 2 to cy + 46.
        guiGraphics.method_25294(cx - 124, cy + 2, cx + 124, cy + 46, 0x80000000);
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);

        // Headings are drawn after super so they land on top of the widgets, 20 pixels above the
        // left field and 16 above the right one.
        guiGraphics.method_27535(field_22793, class_2561.method_43470("Left-Click Commands:"),
            cx - 120, cy - 82, 0xFFCCCCCC);

        guiGraphics.method_27535(field_22793, class_2561.method_43470("Right-Click Commands:"),
            cx - 120, cy - 12, 0xFFCCCCCC);
    }

    /**
     * Returning false keeps the game running while this screen is open.
     */
    @Override
    public boolean method_25421() {
        return false;
    }
}
