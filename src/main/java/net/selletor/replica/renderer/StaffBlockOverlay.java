/*
 * On each HUD render, draws a small framed slot beside the hotbar that shows the block stored in a
 * staff the player is holding. The callback finds the staff and reads its stored block through
 * StaffItem. It returns early at any missing piece. Otherwise drawSlot paints the frame, and the
 * block's item is then drawn on top of it.
 */
package net.selletor.replica.renderer;

import net.selletor.replica.item.StaffItem;
import net.selletor.replica.registry.ModItems;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class StaffBlockOverlay {

    public static void register() {
        HudRenderCallback.EVENT.register((guiGraphics, tickDelta) -> {
            class_310 mc = class_310.method_1551();
            if (mc.field_1724 == null) return;

            // Find staff in main hand or off hand
            class_1799 staff = findStaff(mc);
            if (staff == null || !StaffItem.hasBlock(staff)) return;

            class_2248 block = StaffItem.getBlock(staff);
            // Air is skipped as well, since it has nothing to show.
            if (block == null || block == class_2246.field_10124) return;

            class_1799 displayStack = new class_1799(block);
            if (displayStack.method_7960()) return;

            // With a scaled width of 400, slotX = 400/2 + 91 + 4 = 295. The slot then sits 22
            // pixels above the bottom edge.
            int slotX = mc.method_22683().method_4486() / 2 + 91 + 4;
            int slotY = mc.method_22683().method_4502() - 22;

            drawSlot(guiGraphics, slotX, slotY);
            // The one-pixel offset places the 16-pixel item inside the 18-pixel frame's border.
            guiGraphics.method_51423(mc.field_1724, displayStack, slotX + 1, slotY + 1, 0);
        });
    }

    private static class_1799 findStaff(class_310 mc) {
        class_1799 main = mc.field_1724.method_6047();
        // The main hand wins when both hands hold a staff.
        if (main.method_31574(ModItems.STAFF)) return main;

        class_1799 off = mc.field_1724.method_6079();
        if (off.method_31574(ModItems.STAFF)) return off;

        return null;
    }

    /**
     * Fills run in order, so the last fill covers the gray. Only the one-pixel edges remain around
     * a black 16-by-16 interior.
     */
    private static void drawSlot(class_332 guiGraphics, int x, int y) {
        // Background — gray
        guiGraphics.method_25294(x, y, x + 18, y + 18, 0xFF8B8B8B);
        // Border — light top/left, dark bottom/right
        guiGraphics.method_25294(x, y, x + 18, y + 1, 0xFFFFFFFF); // top
        guiGraphics.method_25294(x, y, x + 1, y + 18, 0xFFFFFFFF); // left
        guiGraphics.method_25294(x + 17, y, x + 18, y + 18, 0xFF373737); // right
        guiGraphics.method_25294(x, y + 17, x + 18, y + 18, 0xFF373737); // bottom
        // Inner dark fill
        guiGraphics.method_25294(x + 1, y + 1, x + 17, y + 17, 0xFF000000);
    }
}
