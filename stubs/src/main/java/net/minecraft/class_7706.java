// Stand-in for Minecraft's ItemGroups (class_7706): the keys of the creative tabs the mod fills.
package net.minecraft;

public class class_7706 {
    private static final class_2960 ITEM_GROUP = class_2960.method_60654("item_group");
    public static final class_5321<Object> field_41060 = new class_5321<>(ITEM_GROUP, class_2960.method_60654("tools_and_utilities"));
    public static final class_5321<Object> field_40202 = new class_5321<>(ITEM_GROUP, class_2960.method_60654("combat"));
}
