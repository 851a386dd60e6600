/*
 * Registers, for each Tier, a courier item and a menu type, plus an upgrade item for every tier
 * except IRON. They are stored in arrays indexed by tier ordinal, and item and menu read them from
 * there. The upgrade index is ordinal minus one, which only fits if IRON has ordinal 0, and the
 * array sizes fit four tiers. open gives the player a menu tied to the inventory slot the courier
 * was used from.
 */
package com.ellabex.endercourier;

import com.ellabex.endercourier.gui.CourierMenu;
import com.ellabex.endercourier.item.CourierItem;
import com.ellabex.endercourier.item.Tier;
import com.ellabex.endercourier.item.UpgradeItem;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3917;
import net.minecraft.class_747;
import net.minecraft.class_7701;
import net.minecraft.class_7923;

public final class Platform {
    /**
     * These arrays are filled by init; item and menu return null for a tier until init has run.
     */
    public static final class_1792[] ITEMS = new class_1792[4];
    public static final class_3917<CourierMenu>[] MENUS = new class_3917[4];
    public static final class_1792[] UPGRADES = new class_1792[3];

    public static void init() {
        for (Tier tier : Tier.values()) {
            // A courier item and its menu type share one id, "<tier id>_courier", in the
            // endercourier namespace.
            ITEMS[tier.ordinal()] = class_2378.method_10230(class_7923.field_41178, id(tier.id() + "_courier"), new CourierItem(tier));
            MENUS[tier.ordinal()] = class_2378.method_10230(class_7923.field_41187, id(tier.id() + "_courier"),
                    new class_3917<>((window, inventory) -> new CourierMenu(window, inventory, tier), class_7701.field_40183));
            if (tier != Tier.IRON) UPGRADES[tier.ordinal() - 1] = class_2378.method_10230(class_7923.field_41178, id(tier.id() + "_upgrade"), new UpgradeItem(tier));
        }
    }

    public static class_2960 id(String name) {
        return class_2960.method_60655("endercourier", name);
    }

    public static class_1792 item(Tier tier) {
        return ITEMS[tier.ordinal()];
    }

    public static class_3917<CourierMenu> menu(Tier tier) {
        return MENUS[tier.ordinal()];
    }

    public static List<class_1792> allItems() {
        return Stream.concat(Arrays.stream(ITEMS), Arrays.stream(UPGRADES)).toList();
    }

    public static class_1792.class_1793 upgradeProperties() {
        return new class_1792.class_1793();
    }

    public static class_1792.class_1793 properties(Tier tier) {
        // Couriers stack to one; the NETHERITE tier additionally gets method_24359 applied.
        class_1792.class_1793 properties = new class_1792.class_1793().method_7889(1);
        return tier == Tier.NETHERITE ? properties.method_24359() : properties;
    }

    public static void open(class_3222 player, class_1268 hand, Tier tier) {
        // The slot is 40 for that hand and otherwise the selected hotbar index, so the menu can
        // find and lock the exact stack it was opened from.
        int slot = hand == class_1268.field_5810 ? 40 : player.method_31548().field_7545;
        player.method_17355(new class_747((id, inventory, ignored) -> new CourierMenu(id, inventory, tier, slot),
                class_2561.method_43471("item.endercourier." + tier.id() + "_courier")));
    }
}
