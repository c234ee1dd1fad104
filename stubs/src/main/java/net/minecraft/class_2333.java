// Stand-in for Minecraft's EndPortalFrameBlock (class_2333): its facing property.
package net.minecraft;

public class class_2333 {
    public static final class_2769<class_2350> field_10954 = new class_2769<>("facing");
}
