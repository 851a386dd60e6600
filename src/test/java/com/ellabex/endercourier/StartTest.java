/*
 * Checks what the mod's entrypoints register once Scene has started it: the tools tab entries in
 * order, a menu type for each tier registered under "<tier>_courier", and a CourierScreen of the
 * matching tier when a courier of each tier is opened.
 */
package com.ellabex.endercourier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ellabex.endercourier.gui.CourierScreen;
import com.ellabex.endercourier.item.Tier;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_310;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void initializeRegistersCouriersMenusAndKitsAndFillsTheToolsTab() {
        new Scene(Tier.IRON);
        // Each tab entry becomes its registry id; the expected order is the four couriers by tier,
        // then the three kits.
        List<String> tab = ItemGroupEvents.fill(class_7706.field_41060).stream().map(item -> String.valueOf(class_7923.field_41178.getId(item))).toList();
        assertEquals(List.of("endercourier:iron_courier", "endercourier:gold_courier", "endercourier:diamond_courier", "endercourier:netherite_courier",
                "endercourier:gold_upgrade", "endercourier:diamond_upgrade", "endercourier:netherite_upgrade"), tab);
        for (Tier tier : Tier.values()) {
            assertNotNull(Platform.menu(tier));
            assertSame(Platform.menu(tier), class_7923.field_41187.get(Platform.id(tier.id() + "_courier")));
        }
    }

    @Test
    void clientRegistersACourierScreenForEveryTier() {
        for (Tier tier : Tier.values()) {
            new Scene(tier).open(class_1268.field_5808);
            // The open screen must be a CourierScreen whose field_2797 carries the tier of the
            // courier just opened.
            assertEquals(tier, assertInstanceOf(CourierScreen.class, class_310.INSTANCE.screen).field_2797.tier);
        }
    }
}
