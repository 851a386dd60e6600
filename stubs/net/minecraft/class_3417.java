// Stand-in for SoundEvents: the enderman's teleport sound.
package net.minecraft;

public final class class_3417 {
    public static final class_2960 field_14879 = class_2960.method_60655("minecraft", "entity.enderman.teleport");
}
