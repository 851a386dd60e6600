/*
 * The four courier tiers with slot count, per-slot multiplier and color; upgrades depend on the
 * declaration order.
 */
package com.ellabex.endercourier.item;

import java.util.Locale;

public enum Tier {
    IRON(27, 1, 0xFFC4D1DC),
    GOLD(54, 1, 0xFFE9BC47),
    DIAMOND(54, 2, 0xFF54D9D0),
    NETHERITE(54, 4, 0xFFAA879E);

    public final int slots;
    public final int multiplier;
    public final int color;

    Tier(int slots, int multiplier, int color) {
        this.slots = slots;
        this.multiplier = multiplier;
        this.color = color;
    }

    public String id() {
        return name().toLowerCase(Locale.ROOT);
    }

    public int capacity(int stackSize) {
        // The long product avoids int overflow, and the result is capped at 32767, e.g. 64 * 4
        // gives 256.
        return (int) Math.min(Short.MAX_VALUE, (long) stackSize * multiplier);
    }

}
