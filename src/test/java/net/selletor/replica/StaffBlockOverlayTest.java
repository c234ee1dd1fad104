/*
 * With a 400 by 300 scaled window, nothing is drawn while the staff is empty. Once it holds a
 * block, an 18 by 18 grey fill appears at x 295..313, y 278..296, and the last draw is the block's
 * item, 1 pixel inside at (296, 279).
 */
package net.selletor.replica;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_2246;
import org.junit.jupiter.api.Test;

class StaffBlockOverlayTest {
    @Test
    void hudSlotRightOfTheHotbarShowsTheStoredBlock() {
        Host host = new Host();
        host.client.method_22683().scaledWidth = 400;
        host.client.method_22683().scaledHeight = 300;
        assertTrue(host.client.renderHud().drawn.isEmpty());

        host.holding(class_2246.field_10445);
        List<String> drawn = host.client.renderHud().drawn;
        assertEquals("fill 295 278 313 296 FF8B8B8B", drawn.get(0));
        assertEquals("item 1 minecraft:cobblestone at 296 279", drawn.get(drawn.size() - 1));
    }
}
