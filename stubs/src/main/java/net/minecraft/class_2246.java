// Stand-in for Minecraft's Blocks (class_2246): the blocks the mod names, each registered under its real id.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air", 0);
    public static final class_2248 field_10002 = of("redstone_block");
    public static final class_2248 field_10027 = new class_2248("end_portal", -1);
    public static final class_2248 field_10036 = new class_2248("fire", 0);
    public static final class_2248 field_10085 = of("iron_block");
    public static final class_2248 field_10092 = of("magma_block");
    public static final class_2248 field_10105 = of("chipped_anvil");
    public static final class_2248 field_10166 = of("bone_block");
    public static final class_2248 field_10179 = of("note_block");
    public static final class_2248 field_10181 = of("furnace");
    public static final class_2248 field_10183 = of("cake");
    public static final class_2248 field_10200 = of("dispenser");
    public static final class_2248 field_10201 = of("diamond_block");
    public static final class_2248 field_10205 = of("gold_block");
    public static final class_2248 field_10260 = of("spawner");
    public static final class_2248 field_10263 = new class_2248("repeating_command_block", -1);
    public static final class_2248 field_10333 = of("brewing_stand");
    public static final class_2248 field_10343 = of("cobweb");
    public static final class_2248 field_10375 = of("tnt");
    public static final class_2248 field_10395 = new class_2248("chain_command_block", -1);
    public static final class_2248 field_10398 = new class_2248("end_portal_frame", -1);
    public static final class_2248 field_10414 = of("damaged_anvil");
    public static final class_2248 field_10431 = of("oak_log");
    public static final class_2248 field_10441 = of("lapis_block");
    public static final class_2248 field_10445 = of("cobblestone");
    public static final class_2248 field_10485 = of("enchanting_table");
    public static final class_2248 field_10491 = of("snow_block");
    public static final class_2248 field_10499 = new class_2248("barrier", -1);
    public static final class_2248 field_10503 = of("oak_leaves");
    public static final class_2248 field_10515 = of("netherrack");
    public static final class_2248 field_10525 = new class_2248("command_block", -1);
    public static final class_2248 field_10535 = of("anvil");
    public static final class_2248 field_10540 = new class_2248("obsidian", 50);
    public static final class_2248 field_10560 = of("piston");
    public static final class_2248 field_10615 = of("sticky_piston");
    public static final class_2248 field_16333 = of("blast_furnace");
    public static final class_2248 field_16334 = of("smoker");
    public static final class_2248 field_17350 = of("campfire");
    public static final class_2248 field_22108 = of("netherite_block");
    public static final class_2248 field_23860 = of("soul_campfire");
    public static final class_2248 field_27159 = of("amethyst_block");
    public static final class_2248 field_9980 = of("crafting_table");
    public static final class_2248 field_9987 = new class_2248("bedrock", -1);
    public static final class_2248 field_10446 = of("white_wool");
    public static final class_2248 field_10095 = of("orange_wool");
    public static final class_2248 field_10215 = of("magenta_wool");
    public static final class_2248 field_10294 = of("light_blue_wool");
    public static final class_2248 field_10490 = of("yellow_wool");
    public static final class_2248 field_10028 = of("lime_wool");
    public static final class_2248 field_10459 = of("pink_wool");
    public static final class_2248 field_10423 = of("gray_wool");
    public static final class_2248 field_10222 = of("light_gray_wool");
    public static final class_2248 field_10619 = of("cyan_wool");
    public static final class_2248 field_10259 = of("purple_wool");
    public static final class_2248 field_10514 = of("blue_wool");
    public static final class_2248 field_10113 = of("brown_wool");
    public static final class_2248 field_10170 = of("green_wool");
    public static final class_2248 field_10314 = of("red_wool");
    public static final class_2248 field_10146 = of("black_wool");

    /** A block with an ordinary hardness. */
    private static class_2248 of(String path) {
        // Every block made here gets hardness 2, where Minecraft gives each its own, such as 0 for
        // tnt, 0.2 for leaves, 5 for iron and diamond blocks and 50 for netherite blocks.
        return new class_2248(path, 2);
    }
}
