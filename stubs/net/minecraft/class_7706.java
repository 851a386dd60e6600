// Stand-in for ItemGroups: the key of the creative Tools tab.
package net.minecraft;

public final class class_7706 {
    public static final class_2960 field_41060 = class_2960.method_60655("minecraft", "tools_and_utilities");
}
