/*
 * Creates the one staff item when the class loads, and register() adds that same instance to the
 * item registry under "staff".
 */
package net.selletor.replica.registry;

import net.selletor.replica.SelleTorReplicaMod;
import net.selletor.replica.item.StaffItem;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModItems {

    /**
     * The key built from id("staff") has to match the id passed in register(), so both name the
     * same entry.
     */
    public static final class_1792 STAFF = new StaffItem(new class_1792.class_1793()
            .method_63686(class_5321.method_29179(class_7924.field_41197, SelleTorReplicaMod.id("staff")))
            .method_7889(1));

    public static void register() {
        class_2378.method_10230(class_7923.field_41178, SelleTorReplicaMod.id("staff"), STAFF);
    }
}
