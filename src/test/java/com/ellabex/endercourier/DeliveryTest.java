/*
 * Tests the send action that the menu runs for button id 0 through method_7604: it moves all of
 * the courier's contents into the bound chest and charges one ender pearl from the player. ready
 * builds a bound iron courier holding the given stacks, with two pearls in slot 3. assertRefused
 * breaks one condition, takes snapshots, then expects false, the matching message and no change to
 * the courier data, the chest or the pearls.
 */
package com.ellabex.endercourier;

import static org.junit.jupiter.api.Assertions.*;

import com.ellabex.endercourier.gui.CourierMenu;
import com.ellabex.endercourier.item.CourierData;
import com.ellabex.endercourier.item.CourierStorage;
import com.ellabex.endercourier.item.Tier;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.*;
import org.junit.jupiter.api.Test;

class DeliveryTest {
    /**
     * A block state other than a chest, used to replace the chest or to cover it.
     */
    private static final class_2680 STONE = new class_2680("stone", null, null);

    /** Binds the courier to the chest, fills it with the given stacks and gives the player two pearls in slot 3. */
    private static Scene ready(class_1799... contents) {
        Scene scene = new Scene(Tier.IRON);
        scene.bind(scene.chestPos);
        CourierStorage storage = new CourierStorage(scene.courier(), scene.player);
        // Each stack goes into the courier slot with the same index, with its whole count.
        for (int i = 0; i < contents.length; i++) storage.insert(i, contents[i], contents[i].method_7947());
        scene.inventory.method_5447(3, new class_1799(class_1802.field_8634, 2));
        return scene;
    }

    private static List<String> contents(class_1263 inventory) {
        List<String> stacks = new ArrayList<>();
        // Only non-empty slots are listed, as "index: stack", so the assertions compare positions
        // as well as stacks.
        for (int i = 0; i < inventory.method_5439(); i++) if (!inventory.method_5438(i).method_7960()) stacks.add(i + ": " + inventory.method_5438(i));
        return stacks;
    }

    private static void edit(Scene scene, Consumer<class_2487> change) {
        class_2487 data = CourierData.read(scene.courier());
        change.accept(data);
        CourierData.write(scene.courier(), data);
    }

    @Test
    void sendTopsUpEqualStacksFirstCountsItemsAndChargesTheFirstPearlOnce() {
        // Courier: 64 cobblestone and 10 pearls; chest slot 5: 60 cobblestone. The send first
        // fills slot 5 up to 64 with 4 items, then puts the other 60 cobblestone in slot 0 and the
        // pearls in slot 1: 4 + 60 + 10 makes 74. Only slot 3 pays, going from 2 to 1, and the
        // courier's own pearls are not used.
        Scene scene = ready(new class_1799(class_1802.COBBLESTONE, 64), new class_1799(class_1802.field_8634, 10));
        scene.chest.method_5447(5, new class_1799(class_1802.COBBLESTONE, 60));
        scene.inventory.method_5447(7, new class_1799(class_1802.field_8634, 16));
        assertTrue(scene.open(class_1268.field_5808).method_7604(scene.player, 0));

        assertEquals("Sent 74 items to the bound chest", scene.message());
        assertEquals(List.of("0: 60 minecraft:cobblestone", "1: 10 minecraft:ender_pearl", "5: 64 minecraft:cobblestone"), contents(scene.chest));
        assertEquals(List.of(1, 16), List.of(scene.inventory.method_5438(3).method_7947(), scene.inventory.method_5438(7).method_7947()));
        assertTrue(new CourierStorage(scene.courier(), scene.player).isEmpty());
    }

    @Test
    void sendFillsTheOtherHalfOfADoubleChest() {
        class_2338 right = new class_2338(11, 64, 0);
        Scene scene = ready(new class_1799(class_1802.COBBLESTONE, 64));
        // The left half is filled with 27 stacks of 16 pearls. After the courier is bound to the
        // right half, the cobblestone must end up in slot 0 of the right half.
        class_2595 left = scene.world.placeChest(new class_2338(10, 64, 0), class_2745.LEFT, new class_2338(1, 0, 0));
        class_2595 rightChest = scene.world.placeChest(right, class_2745.RIGHT, new class_2338(-1, 0, 0));
        for (int i = 0; i < 27; i++) left.method_5447(i, new class_1799(class_1802.field_8634, 16));
        scene.bind(right);
        assertTrue(scene.open(class_1268.field_5808).method_7604(scene.player, 0));
        assertEquals(List.of("0: 64 minecraft:cobblestone"), contents(rightChest));
    }

    /** A send that fails leaves courier, chest and pearls as they were and tells the player why. */
    private static void assertRefused(String message, Consumer<Scene> setup) {
        Scene scene = ready(new class_1799(class_1802.field_8634, 8), new class_1799(class_1802.COBBLESTONE, 64));
        // The setup runs before the snapshots are taken, so they include its changes and only the
        // send itself is checked.
        setup.accept(scene);
        CourierMenu menu = scene.open(class_1268.field_5808);
        class_2487 data = CourierData.read(scene.courier());
        List<String> chest = contents(scene.chest);
        String pearls = scene.inventory.method_5438(3).toString();

        assertFalse(menu.method_7604(scene.player, 0), message);
        assertEquals(message, scene.message());
        assertEquals(data, CourierData.read(scene.courier()));
        assertEquals(chest, contents(scene.chest));
        assertEquals(pearls, scene.inventory.method_5438(3).toString());
    }

    @Test
    void everyRefusalChangesNothingAndSaysWhy() {
        assertRefused("The courier is empty", scene -> new CourierStorage(scene.courier(), scene.player).clear());
        assertRefused("Not bound to a chest", scene -> {
            // Keeping only the Inventory list drops Destination and Dimension.
            class_2487 data = new class_2487();
            data.method_10566("Inventory", CourierData.read(scene.courier()).method_10554("Inventory", 10));
            CourierData.write(scene.courier(), data);
        });
        assertRefused("The bound chest is in another dimension", scene -> edit(scene, data -> data.method_10582("Dimension", "minecraft:the_nether")));
        assertRefused("Sending needs an ender pearl", scene -> scene.inventory.method_5447(3, class_1799.field_8037));
        assertRefused("The bound chest is locked", scene -> scene.chest.locked = true);
        // A solid block directly above the chest, at y 65, counts as blocking it.
        assertRefused("The bound chest is blocked", scene -> scene.world.setBlockState(new class_2338(4, 65, -2), STONE));
        assertRefused("The bound chest has no room for everything", scene -> {
            // The chest then has room for exactly 8 more pearls, which fits the courier's 8 pearls
            // but not its 64 cobblestone. The whole send is refused, so nothing is moved in part.
            for (int i = 0; i < 27; i++) scene.chest.method_5447(i, new class_1799(class_1802.field_8634, i < 26 ? 16 : 8));
        });
        assertRefused("There is no chest at the bound position", scene -> scene.world.setBlockState(scene.chestPos, STONE));
        // Each of these positions must give the no-chest message instead of an error.
        for (class_2338 outside : List.of(new class_2338(4, 320, -2), new class_2338(4, -65, -2), new class_2338(30000000, 64, -2))) {
            assertRefused("There is no chest at the bound position", scene -> edit(scene, data -> data.method_10544("Destination", outside.method_10063())));
        }
    }
}
