// Stand-in for PlayerInventory: 41 slots (0-8 hotbar, 9-35 main, 36-39 armour, 40 off hand) and the selected hotbar slot.
package net.minecraft;

public final class class_1661 extends class_1277 {
    public int field_7545;
    public final class_1657 field_7546;

    public class_1661(class_1657 player) {
        super(41);
        field_7546 = player;
    }
}
