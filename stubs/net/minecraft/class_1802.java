// Stand-in for Items: the ender pearl, and a plain block item for scenes.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8634 = register("ender_pearl", 16);
    public static final class_1792 COBBLESTONE = register("cobblestone", 64);

    private static class_1792 register(String path, int maxCount) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", path), new class_1792(new class_1792.class_1793().method_7889(maxCount)));
    }
}
