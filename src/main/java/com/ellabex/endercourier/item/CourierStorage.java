/*
 * Holds a tier-sized row of slots, each a one-count prototype stack plus a separate int count, so
 * a slot can hold more than a normal stack. The constructor loads them from the courier's
 * "Inventory" list. insert, extract and clear change the arrays and then call save, which writes
 * the whole list back into the same stack. An empty slot pairs count 0 with the empty stack
 * marker.
 */
package com.ellabex.endercourier.item;

import java.util.Arrays;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;

public final class CourierStorage {
    private final class_1799 courier;
    private final class_1657 owner;
    public final Tier tier;
    private final class_1799[] prototypes;
    private final int[] counts;

    public CourierStorage(class_1799 stack, class_1657 player) {
        courier = stack;
        owner = player;
        tier = ((CourierItem) stack.method_7909()).tier;
        prototypes = new class_1799[tier.slots];
        counts = new int[tier.slots];
        Arrays.fill(prototypes, class_1799.field_8037);
        class_2499 entries = CourierData.read(stack).method_10554("Inventory", 10);
        for (int i = 0; i < entries.size(); i++) {
            class_2487 entry = entries.method_10602(i);
            int slot = entry.method_10550("Slot");
            class_1799 prototype = CourierData.decode(entry.method_10562("Stack"), player);
            int count = entry.method_10550("Count");
            // Bad entries are dropped without notice: out-of-range slots, rejected items, counts
            // outside 1..capacity, or a slot already filled, so for duplicates the first entry
            // wins. Example: DIAMOND with a 64-size item caps at 128, so a Count of 200 is
            // discarded.
            if (slot < 0 || slot >= tier.slots || !accepts(prototype) || count <= 0 || count > tier.capacity(prototype.method_7914()) || counts[slot] != 0) {
                continue;
            }
            prototypes[slot] = CourierData.withCount(prototype, 1);
            counts[slot] = count;
        }
    }

    public static boolean accepts(class_1799 item) {
        return !item.method_7960() && !(item.method_7909() instanceof CourierItem) && item.method_7909().method_31568();
    }

    public int count(int slot) {
        return counts[slot];
    }

    public class_1799 prototype(int slot) {
        return prototypes[slot].method_7972();
    }

    public int room(int slot, class_1799 item) {
        // Returns 0 for a rejected item or a slot holding a different item, otherwise the space
        // left, e.g. a GOLD slot with 40 of a 64-size item gives 24.
        if (!accepts(item) || counts[slot] > 0 && !CourierData.same(prototypes[slot], item)) {
            return 0;
        }
        return tier.capacity(item.method_7914()) - counts[slot];
    }

    public int insert(int slot, class_1799 item, int limit) {
        // Returns the moved amount; taking it from the source stack is left to the caller.
        int amount = Math.min(Math.min(room(slot, item), limit), item.method_7947());
        if (amount > 0) {
            if (counts[slot] == 0) {
                prototypes[slot] = CourierData.withCount(item, 1);
            }
            counts[slot] += amount;
            save();
        }
        return amount;
    }

    public class_1799 extract(int slot, int limit) {
        // Also capped at the item's stack size, so NETHERITE holding 256 of a 64-size item gives
        // out at most 64 per call.
        int amount = Math.min(Math.min(limit, counts[slot]), prototypes[slot].method_7914());
        if (amount <= 0) {
            return class_1799.field_8037;
        }
        class_1799 copy = CourierData.withCount(prototypes[slot], amount);
        counts[slot] -= amount;
        if (counts[slot] == 0) {
            // Resetting the prototype lets the next insert take a different item.
            prototypes[slot] = class_1799.field_8037;
        }
        save();
        return copy;
    }

    public void clear() {
        Arrays.fill(counts, 0);
        Arrays.fill(prototypes, class_1799.field_8037);
        save();
    }

    public boolean isEmpty() {
        for (int count : counts) {
            if (count > 0) {
                return false;
            }
        }
        return true;
    }

    public void save() {
        // Rebuilds the full list on every change, leaving out empty slots.
        class_2487 courierTag = CourierData.read(courier);
        class_2499 entries = new class_2499();
        for (int i = 0; i < counts.length; i++) {
            if (counts[i] > 0) {
                class_2487 entry = new class_2487();
                entry.method_10569("Slot", i);
                entry.method_10569("Count", counts[i]);
                entry.method_10566("Stack", CourierData.encode(prototypes[i], owner));
                entries.add(entry);
            }
        }
        courierTag.method_10566("Inventory", entries);
        CourierData.write(courier, courierTag);
        owner.method_31548().method_5431();
    }
}
