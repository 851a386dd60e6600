// Stand-in for BlockState: a block and, for a chest, its type and the offset to its other half.
package net.minecraft;

public final class class_2680 {
    public static final class_2680 AIR = new class_2680("air", null, null);
    private final Object block;
    final class_2745 chestType;
    final class_2338 partner;

    public class_2680(Object block, class_2745 chestType, class_2338 partner) {
        this.block = block;
        this.chestType = chestType;
        this.partner = partner;
    }

    public Object method_26204() {
        return block;
    }

    public Object method_11654(Object property) {
        // An absent property gives null here; Minecraft throws.
        return property == class_2281.field_10770 ? chestType : null;
    }
}
