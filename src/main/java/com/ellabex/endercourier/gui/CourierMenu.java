/*
 * Menu for a courier item, with one grid slot per tier storage slot. Each grid slot displays a
 * prototype stack from CourierStorage, whose real count can exceed a normal stack. On the server
 * the menu owns a CourierStorage built from the opened stack and handles every grid click itself
 * instead of going through the display inventory. The client has no storage and reads counts and
 * the courier slot index from synced data properties. After changes, refresh copies prototypes
 * back into the display. The courier's own inventory slot is locked against clicks, swaps and
 * quick moves while the menu is open.
 */
package com.ellabex.endercourier.gui;

import com.ellabex.endercourier.Delivery;
import com.ellabex.endercourier.Platform;
import com.ellabex.endercourier.item.CourierData;
import com.ellabex.endercourier.item.CourierItem;
import com.ellabex.endercourier.item.CourierStorage;
import com.ellabex.endercourier.item.Tier;

import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_3915;

public final class CourierMenu extends class_1703 {
    public final Tier tier;
    public final int gridEnd;
    public final int inventoryY;
    public final int imageHeight;

    private final class_1657 owner;
    private final class_1799 opened;
    private final CourierStorage storage;
    private final class_1277 display;
    /**
     * Client-side copy of each slot's count, written by the data properties; unused when storage
     * exists.
     */
    private final int[] syncedCounts;
    /**
     * Inventory index of the courier stack: -1 on the client until the first property below syncs
     * it.
     */
    private int courierSlot;

    public CourierMenu(int id, class_1661 inventory, Tier tier) {
        this(id, inventory, tier, -1);
    }

    public CourierMenu(int id, class_1661 inventory, Tier tier, int openingSlot) {
        super(Platform.menu(tier), id);
        this.tier = tier;
        owner = inventory.field_7546;
        courierSlot = openingSlot;
        // Storage is built only when a real opening slot is given, as in Platform.open; the
        // three-argument constructor leaves it null.
        opened = openingSlot < 0 ? class_1799.field_8037 : inventory.method_5438(openingSlot);
        storage = openingSlot < 0 ? null : new CourierStorage(opened, owner);
        display = new class_1277(tier.slots);
        syncedCounts = new int[tier.slots];

        // Layout follows the slot count, and integer division drops any partial row. Example: 27
        // slots give gridEnd 28 + 3*18 = 82, inventoryY 106 and imageHeight 184.
        gridEnd = 28 + (tier.slots / 9) * 18;
        inventoryY = gridEnd + 24;
        imageHeight = inventoryY + 78;

        method_17362(new class_3915() {
            @Override
            public int method_17407() {
                return courierSlot;
            }

            @Override
            public void method_17404(int value) {
                courierSlot = value;
            }
        });
        for (int index = 0; index < tier.slots; index++) {
            int slot = index;
            addSlotForDisplay(index);
            // Clients have no storage and rely on these synced counts
            method_17362(new class_3915() {
                @Override
                public int method_17407() {
                    return storage == null ? syncedCounts[slot] : storage.count(slot);
                }

                @Override
                public void method_17404(int value) {
                    syncedCounts[slot] = Math.max(0, value);
                }
            });
        }
        // Main inventory indices 9-35 come first, then hotbar 0-8. These 36 slots follow the grid,
        // so menu indices tier.slots to tier.slots+35 are player slots, which quick move relies
        // on.
        for (int row = 0; row < 3; row++) for (int col = 0; col < 9; col++) method_7621(playerSlot(inventory, col + row * 9 + 9, 34 + col * 18, inventoryY + row * 18));
        for (int col = 0; col < 9; col++) method_7621(playerSlot(inventory, col, 34 + col * 18, inventoryY + 58));
        // Hidden, locked offhand slot
        method_7621(new class_1735(inventory, 40, -1000, -1000) {
            @Override
            public boolean method_7674(class_1657 player) {
                return false;
            }

            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }
        });
        refresh();
    }

    private void addSlotForDisplay(int index) {
        // Display slots only gate insertion with CourierStorage.accepts; the actual movement into
        // storage happens in method_7593.
        method_7621(new class_1735(display, index, 34 + (index % 9) * 18, 28 + (index / 9) * 18) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return CourierStorage.accepts(stack);
            }
        });
    }

    private class_1735 playerSlot(class_1661 inventory, int index, int x, int y) {
        return new class_1735(inventory, index, x, y) {
            @Override
            public boolean method_7674(class_1657 player) {
                // A slot whose inventory index equals courierSlot can be neither taken from nor
                // placed into, so the open courier stays put.
                return method_34266() != courierSlot;
            }

            @Override
            public boolean method_7680(class_1799 stack) {
                return method_34266() != courierSlot;
            }
        };
    }

    public class_1799 courier() {
        // Returns the empty stack when courierSlot is unset or out of range, which makes
        // method_7597 fail.
        return courierSlot < 0 || courierSlot >= owner.method_31548().method_5439() ? class_1799.field_8037 : owner.method_31548().method_5438(courierSlot);
    }

    public int count(int index) {
        return storage == null ? syncedCounts[index] : storage.count(index);
    }

    private void refresh() {
        if (storage == null) return;
        for (int i = 0; i < tier.slots; i++) display.method_5447(i, storage.prototype(i));
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // The menu stays valid only for the same living player still holding a courier of this
        // tier in courierSlot. On the server it must also be the very stack object that was
        // opened, so putting another courier of the same tier there invalidates the menu.
        return player == owner && player.method_5805() && courier().method_7909() instanceof CourierItem item && item.tier == tier && (player.method_37908().field_9236 || courier() == opened);
    }

    @Override
    public boolean method_7615(class_1735 slot) {
        // Returns false for display slots and for the courier's slot; method_7613 below applies
        // the same test.
        return slot.field_7871 != display && slot.method_34266() != courierSlot;
    }

    @Override
    public boolean method_7613(class_1799 stack, class_1735 slot) {
        return slot.field_7871 != display && slot.method_34266() != courierSlot;
    }

    @Override
    public void method_7593(int index, int button, class_1713 type, class_1657 player) {
        if (!method_7597(player) || player.method_7325()) {
            return;
        }
        // A swap whose button is the courier's slot is refused, so the courier can't be swapped
        // out by key.
        if (type == class_1713.field_7791 && button == courierSlot) {
            return;
        }
        if (index >= tier.slots && index < field_7761.size() && field_7761.get(index).method_34266() == courierSlot) return;
        // Negative indices and player slots fall through to the default handling.
        if (index < 0 || index >= tier.slots) {
            super.method_7593(index, button, type, player);
            return;
        }
        // On the client storage is null, so grid clicks are left to the server's result.
        if (storage == null) return;
        // Grid clicks supported here: left/right pickup, method_7601, swap with hotbar 0-8 or slot
        // 40, extraction passed to method_7328 (button 0 takes one, otherwise everything), and a
        // max-size copy of the prototype onto an empty cursor; other types do nothing.
        if (type == class_1713.field_7790 && (button == 0 || button == 1)) pickup(index, button);
        else if (type == class_1713.field_7794) method_7601(player, index);
        else if (type == class_1713.field_7791 && ((button >= 0 && button < 9) || button == 40)) swap(index, button);
        else if (type == class_1713.field_7795 && method_34255().method_7960() && (button == 0 || button == 1)) player.method_7328(storage.extract(index, button == 0 ? 1 : Integer.MAX_VALUE), true);
        else if (type == class_1713.field_7796 && player.method_31549().field_7477 && method_34255().method_7960()) {
            class_1799 prototype = storage.prototype(index);
            method_34254(CourierData.withCount(prototype, prototype.method_7914()));
        }
        // Every handled grid click refreshes and calls method_7623, even if nothing moved.
        refresh();
        method_7623();
    }

    private void pickup(int index, int button) {
        // With an empty cursor, left takes everything and right takes half rounded up, e.g. 7
        // stored gives 4. With a matching cursor or empty slot, left inserts the whole cursor and
        // right inserts one, and the cursor shrinks by what insert returns.
        class_1799 cursor = method_34255();
        int count = storage.count(index);
        if (cursor.method_7960()) {
            method_34254(storage.extract(index, button == 0 ? Integer.MAX_VALUE : (count + 1) / 2));
        } else if (count == 0 || CourierData.same(cursor, storage.prototype(index))) {
            cursor.method_7934(storage.insert(index, cursor, button == 0 ? cursor.method_7947() : 1));
            if (cursor.method_7960()) method_34254(class_1799.field_8037);
        } else if (CourierStorage.accepts(cursor) && count <= storage.prototype(index).method_7914() && cursor.method_7947() <= tier.capacity(cursor.method_7914())) {
            class_1799 previous = storage.extract(index, Integer.MAX_VALUE);
            storage.insert(index, cursor, cursor.method_7947());
            method_34254(previous);
        }
    }

    private void swap(int index, int hotbarSlot) {
        // Same rules as pickup, with the chosen inventory slot instead of the cursor and always
        // the whole stack; the inventory is marked changed afterwards.
        class_1799 held = owner.method_31548().method_5438(hotbarSlot);
        int count = storage.count(index);
        if (held.method_7960()) {
            owner.method_31548().method_5447(hotbarSlot, storage.extract(index, Integer.MAX_VALUE));
        } else if (count == 0 || CourierData.same(held, storage.prototype(index))) {
            held.method_7934(storage.insert(index, held, held.method_7947()));
        } else if (CourierStorage.accepts(held) && count <= storage.prototype(index).method_7914() && held.method_7947() <= tier.capacity(held.method_7914())) {
            class_1799 previous = storage.extract(index, Integer.MAX_VALUE);
            storage.insert(index, held, held.method_7947());
            owner.method_31548().method_5447(hotbarSlot, previous);
        }
        owner.method_31548().method_5431();
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        // Only grid indices and the 36 player slots are handled; the hidden slot added after them
        // is rejected.
        if (storage == null || !method_7597(player) || player.method_7325() || index < 0 || index >= tier.slots + 36) return class_1799.field_8037;
        class_1735 source = field_7761.get(index);
        if (index >= tier.slots && source.method_34266() == courierSlot) return class_1799.field_8037;
        class_1799 original = source.method_7677().method_7972();
        if (index < tier.slots) {
            // Grid to player: items are extracted in pieces of at most one normal stack and given
            // to method_7616 over the player range. The loop stops once a piece moves nothing,
            // leaving the rest stored.
            while (storage.count(index) > 0) {
                class_1799 piece = CourierData.withCount(storage.prototype(index), Math.min(storage.count(index), storage.prototype(index).method_7914()));
                int before = piece.method_7947();
                method_7616(piece, tier.slots, tier.slots + 36, true);
                int moved = before - piece.method_7947();
                if (moved == 0) break;
                storage.extract(index, moved);
            }
        } else {
            class_1799 stack = source.method_7677();
            if (!CourierStorage.accepts(stack)) return class_1799.field_8037;
            // First pass merges into used slots, second pass fills empty ones
            for (int pass = 0; pass < 2; pass++) for (int slot = 0; slot < tier.slots && !stack.method_7960(); slot++) {
                if (pass == 0 ? storage.count(slot) == 0 : storage.count(slot) != 0) continue;
                stack.method_7934(storage.insert(slot, stack, stack.method_7947()));
            }
            if (stack.method_7960()) source.method_7673(class_1799.field_8037);
            else source.method_7668();
        }
        refresh();
        // Returns the copy of the original only when the source ended up empty, otherwise the
        // empty stack.
        return source.method_7677().method_7960() ? original : class_1799.field_8037;
    }

    @Override
    public boolean method_7604(class_1657 player, int button) {
        // The send button arrives here as button 0; only the server side with storage acts on it.
        if (button != 0 || !(player instanceof class_3222 serverPlayer) || storage == null || !method_7597(player)) return false;
        // Delivery.send clears storage on success, so the refresh after it empties the grid.
        boolean sent = Delivery.send(serverPlayer, opened, storage);
        refresh();
        method_7623();
        return sent;
    }

}
