/*
 * Defines an item, built from a Tier, with two uses. One use writes a block position and the
 * level's key string into the stack's data through CourierData. The other passes the player, hand
 * and tier to Platform.open. The tooltip reads that same data back, showing the tier's slots and
 * multiplier and then either the unbound message or the stored coordinates and dimension.
 */
package com.ellabex.endercourier.item;

import com.ellabex.endercourier.Delivery;
import com.ellabex.endercourier.Platform;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public final class CourierItem extends class_1792
{
    public final Tier tier;

    public CourierItem(Tier tier)
    {
        // Platform.properties derives the item's base settings from the tier, so the tier shapes
        // more than the stored field.
        super(Platform.properties(tier));
        this.tier = tier;
    }

    @Override
    public boolean method_31568()
    {
        return false;
    }

    @Override
    public class_1269 method_7884(class_1838 context)
    {
        class_1657 player = context.method_8036();

        // With no player, or when method_5715 is false, this returns field_5811 without touching
        // the stack.
        if (player == null || !player.method_5715())
            return class_1269.field_5811;

        class_2338 pos = context.method_8037();

        // Only a block that is a class_2281 can be bound; any other target also returns
        // field_5811.
        if (!(context.method_8045().method_8320(pos).method_26204() instanceof class_2281))
            return class_1269.field_5811;

        // Checks and writes run only where field_9236 is false; the other side goes straight to
        // the shared result.
        if (!context.method_8045().field_9236)
        {
            // A method_7325 player, or one that Delivery.canOpen refuses, gets field_5814 and
            // keeps any earlier destination.
            if (player.method_7325() || !Delivery.canOpen(context.method_8045(), pos, player))
                return class_1269.field_5814;

            // Reading first keeps the other keys, while Destination and Dimension overwrite the
            // earlier values, so binding a second chest replaces the first.
            class_2487 nbt = CourierData.read(context.method_8041());
            nbt.method_10544("Destination", pos.method_10063());
            nbt.method_10582("Dimension", context.method_8045().method_27983().method_29177().toString());
            CourierData.write(context.method_8041(), nbt);

            player.method_31548().method_5431();

            player.method_7353(class_2561.method_43469("message.endercourier.bound", pos.method_10263(), pos.method_10264(), pos.method_10260()), true);
        }

        return class_1269.method_29236(context.method_8045().field_9236);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand)
    {
        class_1799 stack = player.method_5998(hand);

        // Only a class_3222 player that is not method_7325, where field_9236 is false, reaches
        // Platform.open; the stack is returned either way.
        if (!level.field_9236 && player instanceof class_3222 serverPlayer && !player.method_7325())
            Platform.open(serverPlayer, hand, tier);

        return class_1271.method_29237(stack, level.field_9236);
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 ctx, List<class_2561> tip, class_1836 flag)
    {
        tip.add(class_2561.method_43469("tooltip.endercourier.capacity", tier.slots, tier.multiplier));
        tip.add(class_2561.method_43471("tooltip.endercourier.open"));
        tip.add(class_2561.method_43471("tooltip.endercourier.bind"));

        class_2487 nbt = CourierData.read(stack);

        // 4 is the NBT long tag type; the destination is stored as a packed block position
        if (!nbt.method_10573("Destination", 4))
        {
            tip.add(class_2561.method_43471("message.endercourier.unbound"));
        }
        else
        {
            // method_10092 turns the long written by method_10063 at bind time back into the same
            // x, y and z.
            class_2338 pos = class_2338.method_10092(nbt.method_10537("Destination"));
            tip.add(class_2561.method_43469("message.endercourier.bound", pos.method_10263(), pos.method_10264(), pos.method_10260()));
            // The dimension string is passed to method_43470 as stored, unlike the keyed lines
            // above.
            tip.add(class_2561.method_43470(nbt.method_10558("Dimension")));
        }
    }
}
