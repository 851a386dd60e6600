// Stand-in for Slot: one slot of an inventory, placed in a menu.
package net.minecraft;

public class class_1735 {
    public final class_1263 field_7871;
    private final int index;
    public final int field_7873;
    public final int field_7872;

    public class_1735(class_1263 inventory, int index, int x, int y) {
        field_7871 = inventory;
        this.index = index;
        field_7873 = x;
        field_7872 = y;
    }

    public int method_34266() {
        return index;
    }

    public class_1799 method_7677() {
        return field_7871.method_5438(index);
    }

    /**
     * Unlike the game's Slot, this skips the method_7668 call after storing.
     */
    public void method_7673(class_1799 stack) {
        field_7871.method_5447(index, stack);
    }

    public void method_7668() {
        field_7871.method_5431();
    }

    public boolean method_7674(class_1657 player) {
        return true;
    }

    public boolean method_7680(class_1799 stack) {
        return true;
    }
}
