// Stand-in for ChestBlockEntity: a chest's 27 slots, and whether it is locked.
package net.minecraft;

public final class class_2595 extends class_1277 {
    public boolean locked;

    public class_2595() {
        super(27);
    }

    public boolean method_17489(class_1657 player) {
        return !locked;
    }
}
