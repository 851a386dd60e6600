/*
 * Item used in one hand to turn the courier held in the other hand into its target tier. The
 * courier's tier must sit exactly one ordinal below the target, so IRON goes to GOLD, GOLD to
 * DIAMOND and DIAMOND to NETHERITE. Any other pairing sends a message and returns a pass result.
 * The new stack copies every component of the old one, so the stored inventory carries over.
 */
package com.ellabex.endercourier.item;

import com.ellabex.endercourier.Platform;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

public final class UpgradeItem extends class_1792 {
    private final Tier target;

    public UpgradeItem(Tier target) {
        super(Platform.upgradeProperties());
        this.target = target;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 kit = player.method_5998(hand);
        class_1268 otherHand = hand == class_1268.field_5808 ? class_1268.field_5810 : class_1268.field_5808;
        class_1799 courier = player.method_5998(otherHand);
        if (!(courier.method_7909() instanceof CourierItem courierItem) || courierItem.tier.ordinal() + 1 != target.ordinal()) {
            if (!level.field_9236) {
                player.method_7353(class_2561.method_43471("message.endercourier.upgrade_order"), true);
            }
            return class_1271.method_22431(kit);
        }
        // Changes happen only when level.field_9236 and player.method_7325() are both false;
        // otherwise only the result flag is returned.
        if (!level.field_9236 && !player.method_7325()) {
            class_1799 upgraded = new class_1799(Platform.item(target));
            // A plain copy is enough because slots and multiplier never go down from one tier to
            // the next, so every saved entry still passes the checks in the CourierStorage
            // constructor.
            CourierData.copy(courier, upgraded);
            player.method_6122(otherHand, upgraded);
            if (!player.method_31549().field_7477) {
                kit.method_7934(1);
            }
            player.method_31548().method_5431();
            player.method_7353(class_2561.method_43471("message.endercourier.upgraded"), true);
        }
        return class_1271.method_29237(kit, level.field_9236);
    }

    @Override
    public void method_7851(class_1799 item, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 flag) {
        tooltip.add(class_2561.method_43471("tooltip.endercourier.upgrade"));
    }
}
