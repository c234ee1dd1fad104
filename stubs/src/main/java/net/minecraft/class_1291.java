// Stand-in for Minecraft's StatusEffect (class_1291): its id.
package net.minecraft;

public record class_1291(class_2960 id) {
}
