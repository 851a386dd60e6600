// Stand-in for ServerWorld: a world on the server side, recording the particles it spawns.
package net.minecraft;

public final class class_3218 extends class_1937 {
    public class_3218(class_2960 dimension) {
        super(dimension, false);
    }

    public void method_14199(class_2960 type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        effects.add(String.format("%d %s particles at %.1f, %.1f, %.1f", count, type, x, y, z));
    }
}
