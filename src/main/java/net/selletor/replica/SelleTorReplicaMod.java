/*
 * Sets up the mod on the common side: it registers items, the staff ability handler and the
 * server-side receivers for both networking channels, then adds the staff to two item groups.
 */
package net.selletor.replica;

import net.selletor.replica.event.StaffAbilityHandler;
import net.selletor.replica.network.CommandBlockNetworking;
import net.selletor.replica.network.StaffNetworking;
import net.selletor.replica.registry.ModItems;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7706;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SelleTorReplicaMod implements ModInitializer {
    public static final String MODID = "block_staff_replica";
    public static final Logger LOGGER = LoggerFactory.getLogger("SelleTorReplica");

    /**
     * Builds an identifier under the mod's namespace, so id("staff") names a resource in
     * block_staff_replica.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MODID, path);
    }

    @Override
    public void onInitialize() {
        // Items are registered first so ModItems.STAFF is set before any item group listener
        // builds a stack from it.
        ModItems.register();
        StaffAbilityHandler.register();
        StaffNetworking.registerServer();
        CommandBlockNetworking.registerServer();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries ->
            entries.method_45420(new class_1799(ModItems.STAFF)));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries ->
            entries.method_45420(new class_1799(ModItems.STAFF)));
    }
}
