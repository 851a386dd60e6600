// Stand-in for SlotActionType: pickup, shift-click, number-key swap, throw and creative clone.
package net.minecraft;

public enum class_1713 {
    /**
     * Minecraft also has quick-craft and pickup-all actions.
     */
    field_7790, field_7794, field_7791, field_7795, field_7796
}
