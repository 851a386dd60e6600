// Stand-in for TextRenderer: measures text in the font that DrawContext draws with.
package net.minecraft;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

public final class class_327 {
    final Font font = new Font(Font.MONOSPACED, Font.PLAIN, 10);
    private final FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(font);

    public int method_1727(String text) {
        // Widths come from a monospaced AWT font, not the game's glyphs.
        return metrics.stringWidth(text);
    }

    public String method_27523(String text, int width) {
        int end = text.length();
        while (end > 0 && method_1727(text.substring(0, end)) > width) end--;
        return text.substring(0, end);
    }
}
