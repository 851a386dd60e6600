// Stand-in for ChestBlock: where a chest's other half is, and its inventory, both halves as one.
package net.minecraft;

public final class class_2281 {
    public static final Object field_10770 = "type";

    public static class_2338 method_9758(class_2680 state) {
        return state.partner;
    }

    /** Null when this chest, or the other half of a double chest, has anything but air right above it. */
    public static class_1263 method_17458(class_2281 block, class_2680 state, class_1937 world, class_2338 pos, boolean ignoreBlocked) {
        class_1263 chest = (class_1263) world.method_8321(pos);
        if (!ignoreBlocked && blocked(world, pos)) return null;
        if (state.chestType == class_2745.field_12569) return chest;
        class_2338 other = pos.method_10093(state.partner);
        if (!ignoreBlocked && blocked(world, other)) return null;
        class_1263 partner = (class_1263) world.method_8321(other);
        return state.chestType == class_2745.LEFT ? joined(chest, partner) : joined(partner, chest);
    }

    private static boolean blocked(class_1937 world, class_2338 pos) {
        // Any non-air block above counts as blocking here, unlike the game, which blocks only for
        // a solid block or a sitting cat on top.
        return world.method_8320(pos.method_10093(new class_2338(0, 1, 0))) != class_2680.AIR;
    }

    private static class_1263 joined(class_1263 first, class_1263 second) {
        return new class_1263() {
            public int method_5439() {
                return first.method_5439() + second.method_5439();
            }

            public class_1799 method_5438(int slot) {
                return slot < first.method_5439() ? first.method_5438(slot) : second.method_5438(slot - first.method_5439());
            }

            public void method_5447(int slot, class_1799 stack) {
                if (slot < first.method_5439()) first.method_5447(slot, stack);
                else second.method_5447(slot - first.method_5439(), stack);
            }

            public void method_5431() {
                first.method_5431();
                second.method_5431();
            }
        };
    }
}
