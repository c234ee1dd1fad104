// Stand-in for Minecraft's DataComponentTypes (class_9334): the custom data component.
package net.minecraft;

public class class_9334 {
    public static final class_9331<class_9279> field_49628 = new class_9331<>(class_2960.method_60654("custom_data"));
}
