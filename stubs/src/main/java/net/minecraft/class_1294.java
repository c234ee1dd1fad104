// Stand-in for Minecraft's StatusEffects (class_1294): the effects the mod gives, with their real ids.
package net.minecraft;

public class class_1294 {
    public static final class_6880<class_1291> field_5898 = of("absorption");
    public static final class_6880<class_1291> field_5899 = of("poison");
    public static final class_6880<class_1291> field_5902 = of("levitation");
    public static final class_6880<class_1291> field_5903 = of("hunger");
    public static final class_6880<class_1291> field_5907 = of("resistance");
    public static final class_6880<class_1291> field_5909 = of("slowness");
    public static final class_6880<class_1291> field_5911 = of("weakness");
    public static final class_6880<class_1291> field_5912 = of("glowing");
    public static final class_6880<class_1291> field_5916 = of("nausea");
    public static final class_6880<class_1291> field_5918 = of("fire_resistance");
    public static final class_6880<class_1291> field_5920 = of("wither");
    public static final class_6880<class_1291> field_5923 = of("water_breathing");
    public static final class_6880<class_1291> field_5924 = of("regeneration");
    public static final class_6880<class_1291> field_5925 = of("night_vision");

    /**
     * Makes a reference to a bare id record without registering it; the game registers each
     * effect, with its category and colour, in its registry.
     */
    private static class_6880<class_1291> of(String path) {
        class_2960 id = class_2960.method_60654(path);
        return new class_6880.class_6883<>(id, new class_1291(id));
    }
}
