// Stand-in for DataComponentTypes: the custom data component's type.
package net.minecraft;

public final class class_9334 {
    public static final class_2960 field_49628 = class_2960.method_60655("minecraft", "custom_data");
}
