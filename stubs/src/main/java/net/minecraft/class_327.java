// Stand-in for Minecraft's TextRenderer (class_327); nothing is drawn, so it only stands for the font.
package net.minecraft;

public class class_327 {
}
