// Stand-in for FeatureFlags: the default feature set, which is only passed on.
package net.minecraft;

public final class class_7701 {
    public static final Object field_40183 = "vanilla";
}
