// Stand-in for Minecraft's ServerWorld (class_3218): a world of the server, which also spawns particles.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public class_3218(MinecraftServer server) {
        super(server);
        server.worlds.add(this);
    }

    /**
     * Returns count, where the game returns how many players the particles were sent to.
     */
    public int method_65096(class_2400 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        events.add("particles " + particle.id() + " x" + count + " at " + new class_243(x, y, z));
        return count;
    }
}
