/*
 * Moves everything in a courier's storage into the chest bound in the courier's data, and uses up
 * one item of the kind the "pearl" check looks for. send checks the player, the binding, the
 * destination and the chest in a fixed order. It reports the first failure through fail as an
 * action-bar message keyed by a short reason. The whole transfer is first simulated on copies of
 * the destination slots, and the result is written back only if every stored item found room, so a
 * partial fit changes nothing. canOpen is the permission check applied to both halves of a double
 * chest.
 */
package com.ellabex.endercourier;

import com.ellabex.endercourier.item.CourierData;
import com.ellabex.endercourier.item.CourierStorage;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_2745;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public final class Delivery {
    private Delivery() {}

    /**
     * Returns false unless the block entity at pos is a chest entity that passes its per-player
     * check. When the state's chest type is not single, the connected neighbour must pass the same
     * check, so one refusing half blocks the whole chest.
     */
    public static boolean canOpen(class_1937 level, class_2338 pos, class_1657 player) {
        if (!(level.method_8321(pos) instanceof class_2595 chest) || !chest.method_17489(player)) return false;
        class_2680 state = level.method_8320(pos);
        if (state.method_11654(class_2281.field_10770) != class_2745.field_12569) {
            class_2338 other = pos.method_10093(class_2281.method_9758(state));
            if (!(level.method_8321(other) instanceof class_2595 second) || !second.method_17489(player)) return false;
        }
        return true;
    }

    public static boolean send(class_3222 player, class_1799 courier, CourierStorage storage) {
        // Spectating or dead players get false with no message.
        if (player.method_7325() || !player.method_5805()) return false;
        if (storage.isEmpty()) return fail(player, "empty");

        class_2487 data = CourierData.read(courier);
        // 4 is the long tag type
        if (!data.method_10573("Destination", 4)) return fail(player, "unbound");

        class_3218 courierLevel = player.method_51469();
        // The bound dimension is compared against the string form of the current level's key, so a
        // courier bound elsewhere fails with "dimension" and no other level is touched.
        if (!courierLevel.method_27983().method_29177().toString().equals(data.method_10558("Dimension"))) return fail(player, "dimension");

        // The destination is stored as a packed long. Positions outside the level's height range
        // or world border count as "missing" before any chunk is loaded.
        class_2338 pos = class_2338.method_10092(data.method_10537("Destination"));
        if (pos.method_10264() < courierLevel.method_31607() || pos.method_10264() >= courierLevel.method_31600() || !courierLevel.method_8621().method_11952(pos)) {
            return fail(player, "missing");
        }

        // Only the index of the first matching slot is kept, so the item can be taken after the
        // transfer succeeds rather than before.
        int pearl = -1;
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            if (player.method_31548().method_5438(i).method_31574(class_1802.field_8634)) {
                pearl = i;
                break;
            }
        }
        if (pearl < 0) return fail(player, "pearl");

        // Loads the chunk at the destination, and below that the chunk of the other half, so the
        // state and block-entity reads that follow see real data.
        courierLevel.method_8500(pos);
        class_2680 state = courierLevel.method_8320(pos);
        if (!(state.method_26204() instanceof class_2281)) return fail(player, "missing");
        if (state.method_11654(class_2281.field_10770) != class_2745.field_12569) {
            courierLevel.method_8500(pos.method_10093(class_2281.method_9758(state)));
        }
        if (!canOpen(courierLevel, pos, player)) return fail(player, "locked");

        class_1263 destination = class_2281.method_17458((class_2281) state.method_26204(), state, courierLevel, pos, false);
        if (destination == null) return fail(player, "blocked");

        // planned holds copies of every destination slot and all merging happens on them, so a
        // "full" failure midway returns with the chest and the storage untouched.
        class_1799[] planned = new class_1799[destination.method_5439()];
        for (int i = 0; i < planned.length; i++) planned[i] = destination.method_5438(i).method_7972();
        int total = 0;
        // Each source slot is placed on its own, and total sums the counts for the success
        // message. Example: 100 items with a max stack of 64, into a chest whose slot 0 holds 40
        // of the same item, top slot 0 up by 24 in pass 0, then fill two empty slots with 64 and
        // 12 in pass 1.
        for (int source = 0; source < storage.tier.slots; source++) {
            int left = storage.count(source);
            if (left == 0) continue;
            class_1799 prototype = storage.prototype(source);
            total += left;
            // First pass tops up existing stacks, second pass fills empty slots
            for (int pass = 0; pass < 2; pass++) {
                for (int slot = 0; slot < planned.length && left > 0; slot++) {
                    class_1799 current = planned[slot];
                    // A slot is skipped if it rejects the prototype or if its emptiness doesn't
                    // match the current pass.
                    if (!destination.method_5437(slot, prototype) || (pass == 0 ? current.method_7960() : !current.method_7960())) continue;
                    if (!current.method_7960() && !CourierData.same(current, prototype)) continue;
                    // The per-slot cap is the smaller of the container's limit and the item's max
                    // stack size. amount is clamped at zero if a slot already holds more than
                    // that.
                    int limit = Math.min(destination.method_5444(), prototype.method_7914());
                    int amount = Math.min(left, Math.max(0, limit - current.method_7947()));
                    if (amount > 0) {
                        if (current.method_7960()) planned[slot] = CourierData.withCount(prototype, amount);
                        else current.method_7933(amount);
                        left -= amount;
                    }
                }
            }
            // Any leftover aborts the whole send; earlier source slots changed only planned, so
            // nothing has been written yet.
            if (left > 0) return fail(player, "full");
        }
        // Commit step: every destination slot is overwritten, the container is marked changed and
        // the courier storage is emptied.
        for (int i = 0; i < planned.length; i++) destination.method_5447(i, planned[i]);
        destination.method_5431();
        storage.clear();

        // The item is taken only after the commit, from the slot index found earlier.
        player.method_31548().method_5438(pearl).method_7934(1);
        player.method_31548().method_5431();
        courierLevel.method_14199(class_2398.field_11214, player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 36, 0.35, 0.4, 0.35, 0.08);
        courierLevel.method_14199(class_2398.field_11214, pos.method_10263() + 0.5, pos.method_10264() + 0.8, pos.method_10260() + 0.5, 24, 0.3, 0.2, 0.3, 0.05);
        courierLevel.method_8396(null, player.method_24515(), class_3417.field_14879, class_3419.field_15248, 0.65F, 1.25F);
        player.method_7353(class_2561.method_43469("message.endercourier.sent", total), true);
        return true;
    }

    /**
     * Always returns false so callers can write return fail(...). The reason becomes the suffix of
     * the translation key shown in the action bar.
     */
    private static boolean fail(class_1657 player, String reason) {
        player.method_7353(class_2561.method_43471("message.endercourier." + reason), true);
        return false;
    }
}
