// Stand-in for Minecraft's Items (class_1802): the items the mod names; those of a block in class_2246 are its block item.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_20412 = class_2246.field_10445.method_8389();
    public static final class_1792 field_8328 = class_2246.field_10515.method_8389();
    public static final class_1792 field_8583 = class_2246.field_10431.method_8389();
    public static final class_1792 field_8477 = of("diamond");
    public static final class_1792 field_8695 = of("gold_ingot");
    public static final class_1792 field_8620 = of("iron_ingot");
    public static final class_1792 field_8687 = of("emerald");
    public static final class_1792 field_8634 = of("ender_pearl");
    public static final class_1792 field_8894 = of("blaze_rod");
    public static final class_1792 field_8070 = of("ghast_tear");
    public static final class_1792 field_8815 = of("shulker_shell");
    public static final class_1792 field_8287 = of("experience_bottle");
    public static final class_1792 field_8802 = of("diamond_sword");
    public static final class_1792 field_8377 = of("diamond_pickaxe");
    public static final class_1792 field_8367 = of("enchanted_golden_apple");
    public static final class_1792 field_8288 = of("totem_of_undying");
    public static final class_1792 field_8301 = of("end_crystal");
    public static final class_1792 field_22021 = of("netherite_scrap");
    public static final class_1792 field_27063 = of("amethyst_shard");
    public static final class_1792 field_33400 = of("raw_iron");
    public static final class_1792 field_33402 = of("raw_gold");
    public static final class_1792 field_33401 = of("raw_copper");
    public static final class_1792 field_27022 = of("copper_ingot");
    public static final class_1792 field_8599 = of("iron_ore");
    public static final class_1792 field_29020 = of("deepslate_iron_ore");
    public static final class_1792 field_8775 = of("gold_ore");
    public static final class_1792 field_29019 = of("deepslate_gold_ore");
    public static final class_1792 field_27018 = of("copper_ore");
    public static final class_1792 field_29211 = of("deepslate_copper_ore");
    public static final class_1792 field_22019 = of("ancient_debris");
    public static final class_1792 field_8858 = of("sand");
    public static final class_1792 field_8200 = of("red_sand");
    public static final class_1792 field_8280 = of("glass");
    public static final class_1792 field_20391 = of("stone");
    public static final class_1792 field_20389 = of("smooth_stone");
    public static final class_1792 field_19060 = of("clay");
    public static final class_1792 field_8260 = of("terracotta");
    public static final class_1792 field_8729 = of("nether_brick");
    public static final class_1792 field_8684 = of("spruce_log");
    public static final class_1792 field_8170 = of("birch_log");
    public static final class_1792 field_8125 = of("jungle_log");
    public static final class_1792 field_8820 = of("acacia_log");
    public static final class_1792 field_8652 = of("dark_oak_log");
    public static final class_1792 field_42692 = of("cherry_log");
    public static final class_1792 field_8665 = of("charcoal");
    public static final class_1792 field_8554 = of("wet_sponge");
    public static final class_1792 field_8535 = of("sponge");
    public static final class_1792 field_17520 = of("cactus");
    public static final class_1792 field_8408 = of("green_dye");
    public static final class_1792 field_8233 = of("chorus_fruit");
    public static final class_1792 field_8882 = of("popped_chorus_fruit");

    private static class_1792 of(String path) {
        // Each item made here is a plain class_1792 tied to no block, though in the game the ore,
        // sand, stone, glass and log items are block items, and items such as the ender pearl,
        // experience bottle and end crystal have their own classes.
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60654(path), new class_1792(new class_1792.class_1793()));
    }
}
