/*
 * Client-only setup that registers the staff swap key, the client receivers for command-block
 * packets and the block overlay renderer; the Environment annotation limits this class to the
 * client.
 */
package net.selletor.replica;

import net.selletor.replica.gui.StaffKeyHandler;
import net.selletor.replica.network.CommandBlockNetworking;
import net.selletor.replica.renderer.StaffBlockOverlay;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class SelleTorReplicaModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        StaffKeyHandler.register();
        CommandBlockNetworking.registerClient();
        StaffBlockOverlay.register();
    }
}
