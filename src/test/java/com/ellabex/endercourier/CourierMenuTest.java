/*
 * Drives CourierMenu through slot clicks the way the game sends them, and checks where stacks end
 * up and that the courier itself never moves. Slot indices follow one layout: the courier's
 * storage first, 27 slots for iron, then the player's 27 main slots, then the hotbar. So 27 + 27
 * is hotbar slot 0, which holds the courier, and 27 + 27 + 1 is hotbar slot 1. count(i) reads how
 * many items storage slot i holds.
 */
package com.ellabex.endercourier;

import static org.junit.jupiter.api.Assertions.*;

import com.ellabex.endercourier.gui.CourierMenu;
import com.ellabex.endercourier.item.CourierData;
import com.ellabex.endercourier.item.Tier;

import java.util.List;

import net.minecraft.*;
import org.junit.jupiter.api.Test;

class CourierMenuTest {
    private static final class_1268 MAIN = class_1268.field_5808;
    private static final class_1713 PICKUP = class_1713.field_7790;
    private static final class_1713 QUICK_MOVE = class_1713.field_7794;

    private static class_1799 stack(class_1792 item, int count) {
        return new class_1799(item, count);
    }

    @Test
    void opensFromEitherHandAndShiftClicksInAndBackOutUntilTheInventoryIsFull() {
        Scene scene = new Scene(Tier.IRON);
        // assertSame, not assertEquals: the menu must work on the very stack in the hand it was
        // opened from, slot 0 for the main hand and slot 40 for the off hand.
        assertSame(scene.courier(), scene.open(MAIN).courier());
        scene.inventory.method_5447(40, new class_1799(Platform.item(Tier.IRON)));
        CourierMenu menu = scene.open(class_1268.field_5810);
        assertSame(scene.inventory.method_5438(40), menu.courier());

        scene.inventory.method_5447(1, stack(class_1802.COBBLESTONE, 64));
        // Quick-moving hotbar slot 1 moves its 64 cobblestone into storage slot 0. Quick-moving
        // hotbar slot 0, which holds the courier itself, must do nothing, so storage slot 1 stays
        // empty.
        scene.click(27 + 27 + 1, 0, QUICK_MOVE);
        scene.click(27 + 27, 0, QUICK_MOVE);
        assertEquals(64, menu.count(0));
        assertEquals(0, menu.count(1));
        assertTrue(scene.inventory.method_5438(1).method_7960());
        assertSame(Platform.item(Tier.IRON), scene.inventory.method_5438(0).method_7909());

        // Filling main slots 2 to 35 with 16 pearls each leaves room only in slot 1. Slot 1 holds
        // 60 cobblestone, so quick-moving storage slot 0 moves just 4 items: 64 becomes 60 in
        // storage and 60 becomes 64 in slot 1. Emptying slot 5 then lets the remaining 60 move out
        // together.
        for (int slot = 2; slot < 36; slot++) scene.inventory.method_5447(slot, stack(class_1802.field_8634, 16));
        scene.inventory.method_5447(1, stack(class_1802.COBBLESTONE, 60));
        scene.click(0, 0, QUICK_MOVE);
        assertEquals(60, menu.count(0));
        assertEquals(64, scene.inventory.method_5438(1).method_7947());
        scene.inventory.method_5447(5, class_1799.field_8037);
        scene.click(0, 0, QUICK_MOVE);
        assertEquals(0, menu.count(0));
        assertEquals("60 minecraft:cobblestone", scene.inventory.method_5438(5).toString());

        // The game repeats quickMove while it returns the item that is still in the slot, so a
        // move that leaves items behind must return empty.
        for (int i = 0; i < 28; i++) {
            // Twenty-eight rounds of 64 are more than the storage accepts, so the last round
            // leaves slot 1 full.
            scene.inventory.method_5447(1, stack(class_1802.COBBLESTONE, 64));
            scene.click(27 + 27 + 1, 0, QUICK_MOVE);
        }
        assertTrue(menu.method_7601(scene.player, 27 + 27 + 1).method_7960());
        assertEquals(64, scene.inventory.method_5438(1).method_7947());
        // Storage slot 0 can only move 4 items into the 60 in slot 5, leaving 60 behind, so this
        // call must return empty.
        assertTrue(menu.method_7601(scene.player, 0).method_7960());
        assertEquals(64 - 4, menu.count(0));
    }

    @Test
    void pickupKeepsOneKindUpToTheTiersCapacityAndNoCourier() {
        // A diamond storage slot takes 128, twice the 64 of a normal stack.
        Scene scene = new Scene(Tier.DIAMOND);
        CourierMenu menu = scene.open(MAIN);
        // Button 0 places all 64 of the stack given by method_34254. Button 1 places one, making
        // 65, and button 0 then places the other 63, making 128 and leaving nothing.
        menu.method_34254(stack(class_1802.COBBLESTONE, 64));
        scene.click(0, 0, PICKUP);
        menu.method_34254(stack(class_1802.COBBLESTONE, 64));
        scene.click(0, 1, PICKUP);
        assertEquals(65, menu.count(0));
        scene.click(0, 0, PICKUP);
        assertEquals(128, menu.count(0));
        assertTrue(menu.method_34255().method_7960());

        // A slot already at 128 refuses one more cobblestone, and an item of another kind is
        // refused even where there is room, so the single item stays with the player.
        for (class_1799 refused : List.of(stack(class_1802.COBBLESTONE, 1), stack(class_1802.field_8634, 1))) {
            menu.method_34254(refused);
            scene.click(0, 0, PICKUP);
            assertEquals(1, menu.method_34255().method_7947());
        }
        // A courier stack, even of another tier, never enters storage.
        menu.method_34254(new class_1799(Platform.item(Tier.IRON)));
        scene.click(1, 0, PICKUP);
        assertEquals(0, menu.count(1));

        // With nothing given, a button-1 pickup takes half of the 128, which is 64.
        menu.method_34254(class_1799.field_8037);
        scene.click(0, 1, PICKUP);
        assertEquals("64 minecraft:cobblestone", menu.method_34255().toString());
        assertEquals(64, menu.count(0));
    }

    @Test
    void swapThrowAndCloneMoveStoredItemsButNeverTheCourier() {
        Scene scene = new Scene(Tier.IRON);
        CourierMenu menu = scene.open(MAIN);
        scene.inventory.method_5447(3, stack(class_1802.COBBLESTONE, 40));
        // field_7791 with button 3 exchanges storage slot 0 with hotbar slot 3. The clicks after
        // it try to move the courier by swapping it into main slot 27, picking it up and
        // quick-moving it, and each must leave it in slot 0.
        scene.click(0, 3, class_1713.field_7791);
        assertEquals(40, menu.count(0));
        scene.click(27, 0, class_1713.field_7791);
        scene.click(27 + 27, 0, PICKUP);
        scene.click(27 + 27, 0, QUICK_MOVE);
        assertSame(Platform.item(Tier.IRON), scene.courier().method_7909());
        assertTrue(menu.method_34255().method_7960());

        // field_7796 yields nothing until field_7477 is set; after that it yields a full 64-stack,
        // although only 40 are stored.
        scene.click(0, 2, class_1713.field_7796);
        assertTrue(menu.method_34255().method_7960());
        scene.player.method_31549().field_7477 = true;
        scene.click(0, 2, class_1713.field_7796);
        assertEquals("64 minecraft:cobblestone", menu.method_34255().toString());

        menu.method_34254(class_1799.field_8037);
        // Button 0 drops one item and button 1 drops the other 39, each passed to the player's
        // drop method.
        scene.click(0, 0, class_1713.field_7795);
        scene.click(0, 1, class_1713.field_7795);
        assertEquals("[1 minecraft:cobblestone, 39 minecraft:cobblestone]", scene.player.dropped.toString());
        assertEquals(0, menu.count(0));
    }

    @Test
    void contentsComeBackOnReopeningAndBadSavedEntriesAreSkipped() {
        Scene scene = new Scene(Tier.IRON);
        class_2499 entries = new class_2499();
        // The first entry for slot 1 is kept and the duplicate with 7 is skipped. Slot 27 lies
        // past the iron storage, 65 is above what an iron slot holds, and a count of 0 stores
        // nothing, so all of these are skipped; the courier entry in slot 4 is skipped too.
        int[][] saved = {{1, 5}, {1, 7}, {27, 5}, {2, 65}, {3, 0}};
        for (int[] slotAndCount : saved) entries.add(entry(scene, slotAndCount[0], slotAndCount[1], new class_1799(class_1802.COBBLESTONE)));
        entries.add(entry(scene, 4, 1, new class_1799(Platform.item(Tier.IRON))));
        class_2487 data = new class_2487();
        data.method_10566("Inventory", entries);
        CourierData.write(scene.courier(), data);

        CourierMenu menu = scene.open(MAIN);
        // The 9 pearls placed in the first menu must appear in the reopened menu, so a change made
        // through the menu is written back to the stack.
        menu.method_34254(stack(class_1802.field_8634, 9));
        scene.click(0, 0, PICKUP);
        CourierMenu reopened = scene.open(MAIN);
        assertEquals(List.of(9, 5, 0, 0, 0), List.of(reopened.count(0), reopened.count(1), reopened.count(2), reopened.count(3), reopened.count(4)));
    }

    private static class_2487 entry(Scene scene, int slot, int count, class_1799 stack) {
        class_2487 entry = new class_2487();
        entry.method_10569("Slot", slot);
        entry.method_10569("Count", count);
        // A saved entry holds the slot, the count and the stack encoded by CourierData.encode,
        // which also takes the player.
        entry.method_10566("Stack", CourierData.encode(stack, scene.player));
        return entry;
    }

    @Test
    void sendButtonReachesTheServerMenuAndSyncsTheClient() {
        Scene scene = new Scene(Tier.IRON);
        scene.bind(scene.chestPos);
        scene.inventory.method_5447(2, stack(class_1802.field_8634, 1));
        CourierMenu menu = scene.open(MAIN);
        menu.method_34254(stack(class_1802.COBBLESTONE, 10));
        scene.click(0, 0, PICKUP);
        // The server menu holds a reference to the copy opened on the client side, so both copies
        // can be checked.
        CourierMenu client = (CourierMenu) menu.client;
        assertEquals(10, client.count(0));

        // Pressing the screen's first button sends the stored items to the bound chest, paid with
        // the pearl placed in slot 2. The client copy reading 0 shows that the change was synced
        // back to it.
        class_310.INSTANCE.screen.buttons.get(0).press();
        assertEquals(0, client.count(0));
        assertEquals("10 minecraft:cobblestone", scene.chest.method_5438(0).toString());
    }
}
