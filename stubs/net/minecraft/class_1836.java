// Stand-in for TooltipType: only passed on to tooltips.
package net.minecraft;

public interface class_1836 {
}
