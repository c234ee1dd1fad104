// Stand-in for Minecraft's ParticleTypes (class_2398): the particles the mod spawns.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11201 = new class_2400(class_2960.method_60654("heart"));
    public static final class_2400 field_11215 = new class_2400(class_2960.method_60654("enchant"));
    public static final class_2400 field_11224 = new class_2400(class_2960.method_60654("note"));
}
