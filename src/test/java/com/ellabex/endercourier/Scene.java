/*
 * Builds the shared fixture for the tests: an overworld with a single chest at 4, 64, -2, a
 * player, and a courier of the chosen tier in inventory slot 0. It also has helpers that bind,
 * open and click the way the game would. The static block starts the mod once for each class
 * loader, before any Scene exists, and a failure there surfaces as ExceptionInInitializerError.
 */
package com.ellabex.endercourier;

import com.ellabex.endercourier.gui.CourierMenu;
import com.ellabex.endercourier.item.Tier;

import host.Host;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_2595;
import net.minecraft.class_2745;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/** An overworld with a chest and a player holding a courier, after the host has started the mod as Fabric Loader would. */
final class Scene {
    static {
        try {
            Host.load();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    final class_3218 world = new class_3218(class_2960.method_60655("minecraft", "overworld"));
    final class_2338 chestPos = new class_2338(4, 64, -2);
    final class_2595 chest = world.placeChest(chestPos, class_2745.field_12569, null);
    final class_3222 player = new class_3222(world);
    final class_1661 inventory = player.method_31548();

    Scene(Tier tier) {
        inventory.method_5447(0, new class_1799(Platform.item(tier)));
    }

    /**
     * This reads slot 0 on every call, so after kits are moved into that slot it returns the kits,
     * not the courier.
     */
    class_1799 courier() {
        return inventory.method_5438(0);
    }

    class_1269 bind(class_2338 pos) {
        // Sneaking stays on after bind returns, so later uses in the same scene, including open,
        // run while the player is sneaking.
        player.sneaking = true;
        return courier().method_7909().method_7884(new class_1838(player, class_1268.field_5808, pos));
    }

    CourierMenu open(class_1268 hand) {
        player.method_5998(hand).method_7909().method_7836(world, player, hand);
        return (CourierMenu) player.openMenu;
    }

    void click(int index, int button, class_1713 action) {
        player.openMenu.method_7593(index, button, action, player);
    }

    String message() {
        // This throws when the player has no message yet, because get receives -1.
        return player.messages.get(player.messages.size() - 1).getString();
    }
}
