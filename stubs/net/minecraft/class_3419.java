// Stand-in for SoundCategory: the players' sounds.
package net.minecraft;

public enum class_3419 {
    field_15248
}
