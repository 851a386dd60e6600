// Stand-in for ParticleTypes: the portal particle.
package net.minecraft;

public final class class_2398 {
    public static final class_2960 field_11214 = class_2960.method_60655("minecraft", "portal");
}
