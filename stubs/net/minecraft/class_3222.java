// Stand-in for ServerPlayerEntity: a player in a server world.
package net.minecraft;

public final class class_3222 extends class_1657 {
    public class_3222(class_3218 world) {
        super(world);
    }

    public class_3218 method_51469() {
        return (class_3218) method_37908();
    }
}
