// Stand-in for DrawContext: fills, text and items drawn onto a BufferedImage through a matrix stack.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public final class class_332 {
    private final Graphics2D graphics;
    private final class_4587 matrices = new class_4587();

    public class_332(BufferedImage image, float scale) {
        graphics = image.createGraphics();
        matrices.method_22905(scale, scale, 1);
    }

    public class_4587 method_51448() {
        return matrices;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        graphics.setTransform(matrices.peek());
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        graphics.setTransform(matrices.peek());
        graphics.setFont(renderer.font);
        if (shadow) {
            graphics.setColor(new Color((color & 0xFCFCFC) >> 2 | color & 0xFF000000, true));
            graphics.drawString(text, x + 1, y + 8);
        }
        graphics.setColor(new Color(color, true));
        graphics.drawString(text, x, y + 7);
    }

    public void method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        method_51433(renderer, text.getString(), x, y, color, shadow);
    }

    /** An item as a square of a colour taken from its id, with its count when above one. */
    public void drawItem(class_327 renderer, class_1799 stack, int x, int y) {
        if (stack.method_7960()) return;
        method_25294(x + 2, y + 2, x + 14, y + 14, 0xFF000000 | stack.method_7909().toString().hashCode());
        String count = Integer.toString(stack.method_7947());
        if (stack.method_7947() > 1) method_51433(renderer, count, x + 17 - renderer.method_1727(count), y + 9, 0xFFFFFFFF, true);
    }
}
