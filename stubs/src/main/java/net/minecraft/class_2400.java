// Stand-in for Minecraft's SimpleParticleType (class_2400): a particle's id.
package net.minecraft;

public record class_2400(class_2960 id) {
}
