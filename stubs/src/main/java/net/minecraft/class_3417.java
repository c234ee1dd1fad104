// Stand-in for Minecraft's SoundEvents (class_3417): the sounds the mod plays, with their real ids.
package net.minecraft;

/**
 * Holds only the sounds used here, each built from its id without entering any sound registry,
 * unlike the game's SoundEvents, which registers every sound it declares.
 */
public class class_3417 {
    public static final class_6880<class_3414> field_14624 = entry("block.note_block.bass");
    public static final class_6880<class_3414> field_14896 = entry("item.trident.thunder");
    public static final class_6880<class_3414> field_15114 = entry("block.note_block.harp");
    public static final class_6880<class_3414> field_18310 = entry("block.note_block.didgeridoo");
    public static final class_3414 field_14709 = of("entity.player.levelup");
    public static final class_3414 field_14751 = of("block.shulker_box.close");
    public static final class_3414 field_14785 = of("block.anvil.place");
    public static final class_3414 field_14873 = of("entity.snowball.throw");
    public static final class_3414 field_14879 = of("entity.enderman.teleport");
    public static final class_3414 field_14962 = of("block.lever.click");
    public static final class_3414 field_14981 = of("block.end_portal.spawn");
    public static final class_3414 field_14986 = of("entity.zombie.infect");
    public static final class_3414 field_15006 = of("block.furnace.fire_crackle");
    public static final class_3414 field_15012 = of("entity.egg.throw");
    public static final class_3414 field_15026 = of("block.stone.break");
    public static final class_3414 field_15079 = of("entity.tnt.primed");
    public static final class_3414 field_15102 = of("block.fire.extinguish");
    public static final class_3414 field_15119 = of("block.enchantment_table.use");
    public static final class_3414 field_15134 = of("block.piston.extend");
    public static final class_3414 field_15187 = of("item.crossbow.shoot");
    public static final class_3414 field_15197 = of("entity.item.pickup");
    public static final class_3414 field_15226 = of("block.wool.place");
    public static final class_3414 field_15228 = of("block.piston.contract");
    public static final class_3414 field_26944 = of("block.amethyst_cluster.hit");
    public static final class_3414 field_33433 = of("item.bone_meal.use");
    public static final class_3414 field_49784 = of("item.mace.smash_air");
    public static final class_3414 field_49785 = of("item.mace.smash_ground");
    public static final class_3414 field_49924 = of("item.mace.smash_ground_heavy");

    private static class_3414 of(String path) {
        return new class_3414(class_2960.method_60654(path));
    }

    /**
     * The reference wraps the sound on its own and belongs to no registry.
     */
    private static class_6880<class_3414> entry(String path) {
        class_3414 sound = of(path);
        return new class_6880.class_6883<>(sound.id(), sound);
    }
}
