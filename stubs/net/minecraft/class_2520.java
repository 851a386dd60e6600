// Stand-in for NbtElement: an NBT value with the game's type id, copied deeply.
package net.minecraft;

public interface class_2520 {
    int type();

    class_2520 copy();
}
