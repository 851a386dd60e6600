/*
 * Registers CourierScreen for each tier's menu type on the client; Platform.init must already have
 * filled the menu array, or the lookups return null.
 */
package com.ellabex.endercourier.client;

import com.ellabex.endercourier.Platform;
import com.ellabex.endercourier.gui.CourierScreen;
import com.ellabex.endercourier.item.Tier;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_3929;

public final class EnderCourierClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        for (Tier tier : Tier.values()) class_3929.method_17542(Platform.menu(tier), CourierScreen::new);
    }
}
