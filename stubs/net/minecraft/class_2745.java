// Stand-in for ChestType: a single chest, or the left or right half of a double one.
package net.minecraft;

public enum class_2745 {
    field_12569, LEFT, RIGHT
}
