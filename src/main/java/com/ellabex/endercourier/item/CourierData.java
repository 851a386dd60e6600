/*
 * Static helpers that keep all courier state in one "EnderCourier" compound inside a stack data
 * component, plus conversions between stacks and tags. read and write form a pair: write replaces
 * only the "EnderCourier" key and reattaches the rebuilt component, so other keys in that
 * component are kept.
 */
package com.ellabex.endercourier.item;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public final class CourierData {
    private CourierData() {
    }

    public static class_2487 read(class_1799 stack) {
        class_9279 data = stack.method_57825(class_9334.field_49628, class_9279.field_49302);
        return data.method_57461().method_10562("EnderCourier").method_10553();
    }

    public static void write(class_1799 stack, class_2487 courier) {
        class_2487 root = stack.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461();
        root.method_10566("EnderCourier", courier.method_10553());
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(root));
    }

    public static void copy(class_1799 source, class_1799 target) {
        target.method_57366(source.method_57380());
    }

    /**
     * encode and decode both take registry access from the player's level, so a tag written by
     * encode should be read back through decode with a player in the same world.
     */
    public static class_2487 encode(class_1799 stack, class_1657 player) {
        return (class_2487) stack.method_57358(player.method_37908().method_30349());
    }

    public static class_1799 decode(class_2487 tag, class_1657 player) {
        return class_1799.method_57359(player.method_37908().method_30349(), tag);
    }

    public static boolean same(class_1799 left, class_1799 right) {
        return class_1799.method_31577(left, right);
    }

    public static class_1799 withCount(class_1799 stack, int count) {
        class_1799 copy = stack.method_7972();
        copy.method_7939(count);
        return copy;
    }

}
