// Stand-in for Minecraft's ServerPlayerEntity (class_3222), with the host's part: the player's actions as the game delivers them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;

public class class_3222 extends class_1657 {
    public final List<class_2561> messages = new ArrayList<>();

    /** Joins the world and the server's player list. */
    public class_3222(class_3218 world) {
        super(world);
        world.method_8503().method_3760().players.add(this);
        world.method_8649(this);
    }

    public class_3218 method_51469() {
        return (class_3218) world;
    }

    public class_2168 method_64396() {
        return new class_2168(this, method_73189());
    }

    public void method_64398(class_2561 message) {
        messages.add(message);
    }

    /** Use: the callback first, then the held item. */
    public class_1269 useItem(class_1268 hand) {
        class_1269 result = UseItemCallback.EVENT.invoker().interact(this, world, hand);
        return result != class_1269.field_5811 ? result : method_5998(hand).method_7909().method_7836(world, this, hand);
    }

    /** Use on a block face: the held item first; on pass, a plain use. */
    public class_1269 useOnBlock(class_1268 hand, class_2338 pos, class_2350 side) {
        class_1269 result = method_5998(hand).method_7909().method_7884(new class_1838(this, hand, new class_3965(side, pos, false)));
        return result != class_1269.field_5811 ? result : useItem(hand);
    }

    /** Attack: the callback first; on pass, a plain 1-point hit. */
    public class_1269 attack(class_1297 target) {
        class_1269 result = AttackEntityCallback.EVENT.invoker().interact(this, world, class_1268.field_5808, target, null);
        if (result == class_1269.field_5811 && target instanceof class_1309 living) {
            living.method_64419(world.method_48963().method_48802(this), 1);
        }
        return result;
    }

    /** Break: the block breaks, with its drop, unless a listener cancels it. */
    public boolean breakBlock(class_2338 pos) {
        return PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, this, pos, world.method_8320(pos), world.method_8321(pos))
            && world.method_22352(pos, true);
    }
}
