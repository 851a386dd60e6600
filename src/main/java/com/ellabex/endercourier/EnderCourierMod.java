/*
 * Common entry point: it registers every item and menu through Platform.init, then adds every
 * courier and upgrade item to one creative item group.
 */
package com.ellabex.endercourier;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_7706;

public final class EnderCourierMod implements ModInitializer {
    @Override
    public void onInitialize() {
        Platform.init();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> Platform.allItems().forEach(entries::method_45421));
    }
}
