/*
 * Checks the courier item outside its menu: binding it by sneak-use on a chest, the tooltips of
 * couriers and upgrade kits, and upgrading a courier with a kit held in the other hand. Each test
 * starts from a Scene, whose player holds a courier of the given tier in inventory slot 0. The
 * tests read what the item stored back through CourierData, so they check the saved data and not
 * the item's return value alone.
 */
package com.ellabex.endercourier;

import static org.junit.jupiter.api.Assertions.*;

import com.ellabex.endercourier.item.CourierData;
import com.ellabex.endercourier.item.CourierStorage;
import com.ellabex.endercourier.item.Tier;

import host.Host;

import java.util.List;

import net.minecraft.*;
import org.junit.jupiter.api.Test;

class CourierItemTest {
    @Test
    void sneakUsingOnAChestBindsItKeepingOtherDataAndTellsThePlayer() {
        Scene scene = new Scene(Tier.IRON);
        class_2487 root = new class_2487();
        root.method_10582("Other", "kept");
        // An unrelated key is set in the stack's field_49628 component before CourierData writes,
        // so the last check shows that neither that write nor binding drops it.
        scene.courier().method_57379(class_9334.field_49628, class_9279.method_57456(root));
        class_2487 data = new class_2487();
        data.method_10582("Note", "kept");
        CourierData.write(scene.courier(), data);

        // After the bind, Destination must decode through class_2338.method_10092 back to
        // chestPos, Dimension must hold the world's id, and the Note written beforehand must
        // survive.
        assertEquals(class_1269.CONSUME, scene.bind(scene.chestPos));
        class_2487 bound = CourierData.read(scene.courier());
        assertEquals(scene.chestPos, class_2338.method_10092(bound.method_10537("Destination")));
        assertEquals("minecraft:overworld", bound.method_10558("Dimension"));
        assertEquals("kept", bound.method_10558("Note"));
        assertEquals("kept", scene.courier().method_57825(class_9334.field_49628, class_9279.field_49302).method_57461().method_10558("Other"));
        // The coordinates are chestPos in x, y, z order: 4, 64, -2.
        assertEquals("Bound to the chest at 4, 64, -2", scene.message());
    }

    @Test
    void bindingPassesWhenNotSneakingOrNotAChestAndFailsOnALockedHalf() {
        Scene scene = new Scene(Tier.IRON);
        // The fresh player is not sneaking, because only Scene.bind sets that, so using the
        // courier on the chest gives the same field_5811 result as sneak-using it on stone.
        assertEquals(class_1269.field_5811, scene.courier().method_7909().method_7884(new class_1838(scene.player, class_1268.field_5808, scene.chestPos)));
        class_2338 stone = new class_2338(0, 64, 0);
        scene.world.setBlockState(stone, new class_2680("stone", null, null));
        assertEquals(class_1269.field_5811, scene.bind(stone));
        scene.chest.locked = true;
        assertEquals(class_1269.field_5814, scene.bind(scene.chestPos));
        class_2338 left = new class_2338(10, 64, 0);
        // This builds a double chest at x 10 and 11, each half placed with its side and the offset
        // to its partner. Only the right half is locked, yet binding the left half must still be
        // refused.
        scene.world.placeChest(left, class_2745.LEFT, new class_2338(1, 0, 0));
        scene.world.placeChest(new class_2338(11, 64, 0), class_2745.RIGHT, new class_2338(-1, 0, 0)).locked = true;
        assertEquals(class_1269.field_5814, scene.bind(left));

        // No refused bind may leave a Destination entry or send any message.
        assertFalse(CourierData.read(scene.courier()).method_10573("Destination", 4));
        assertTrue(scene.player.messages.isEmpty());
    }

    @Test
    void tooltipsShowCapacityAndBindingAndTheKitsUse() {
        Scene scene = new Scene(Tier.DIAMOND);
        // These are the three lines every courier tooltip starts with, here for the diamond tier;
        // the binding state follows them as a fourth line, or as a fourth and fifth once bound.
        List<String> lines = List.of("54 slots, 2x stack size each", "Use to open", "Sneak-use on a chest to bind");
        assertEquals(List.of(lines.get(0), lines.get(1), lines.get(2), "Not bound to a chest"), Host.tooltip(scene.courier()));
        scene.bind(scene.chestPos);
        assertEquals(List.of(lines.get(0), lines.get(1), lines.get(2), "Bound to the chest at 4, 64, -2", "minecraft:overworld"), Host.tooltip(scene.courier()));
        // A kit's tooltip holds only its usage hint.
        assertEquals(List.of("Use with the courier of the tier below in your other hand"), Host.tooltip(new class_1799(Platform.UPGRADES[0])));
    }

    @Test
    void kitUpgradesOnlyTheCourierJustBelowKeepingContentsAndBinding() {
        Scene scene = new Scene(Tier.IRON);
        scene.bind(scene.chestPos);
        // Fifty cobblestone go into the courier before the upgrade, so the test can see that
        // contents and binding move to the new stack.
        new CourierStorage(scene.courier(), scene.player).insert(0, new class_1799(class_1802.COBBLESTONE, 50), 50);
        class_2487 data = CourierData.read(scene.courier());
        // The courier goes to slot 40, the off hand in the player stub, and two kits go to slot 0.
        // After this, scene.courier() returns the kits, so the use call below is made on the kit
        // item.
        scene.inventory.method_5447(40, scene.courier());
        scene.inventory.method_5447(0, new class_1799(Platform.UPGRADES[0], 2));
        scene.courier().method_7909().method_7836(scene.world, scene.player, class_1268.field_5808);

        class_1799 upgraded = scene.inventory.method_5438(40);
        assertSame(Platform.item(Tier.GOLD), upgraded.method_7909());
        assertEquals(data, CourierData.read(upgraded));
        assertEquals(50, scene.open(class_1268.field_5810).count(0));
        // Exactly one of the two kits was used up.
        assertEquals(1, scene.courier().method_7947());
        assertEquals("Courier upgraded", scene.message());

        // With field_7477 set, the gold-to-diamond upgrade leaves the single kit in place instead
        // of using it up.
        scene.player.method_31549().field_7477 = true;
        scene.inventory.method_5447(0, new class_1799(Platform.UPGRADES[1]));
        scene.courier().method_7909().method_7836(scene.world, scene.player, class_1268.field_5808);
        assertSame(Platform.item(Tier.DIAMOND), scene.inventory.method_5438(40).method_7909());
        assertEquals(1, scene.courier().method_7947());

        // A gold kit on a diamond courier is refused: nothing changes, the kit stays and the hint
        // is shown.
        scene.inventory.method_5447(0, new class_1799(Platform.UPGRADES[0]));
        assertEquals(class_1269.field_5814, scene.courier().method_7909().method_7836(scene.world, scene.player, class_1268.field_5808).result());
        assertSame(Platform.item(Tier.DIAMOND), scene.inventory.method_5438(40).method_7909());
        assertEquals(1, scene.courier().method_7947());
        assertEquals("Hold the courier of the tier just below this kit in your other hand", scene.message());
    }
}
