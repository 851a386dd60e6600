// Stand-in for ButtonWidget: a button with a message that runs its action when pressed.
package net.minecraft;

public record class_4185(class_2561 message, class_4241 onPress, int x, int y, int width, int height) {
    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    public void press() {
        onPress.onPress(this);
    }

    /**
     * Draws a flat black border and grey fill with centred text, where Minecraft's button draws a
     * textured sprite.
     */
    void render(class_332 context, class_327 renderer) {
        context.method_25294(x, y, x + width, y + height, 0xFF000000);
        context.method_25294(x + 1, y + 1, x + width - 1, y + height - 1, 0xFF6F6F6F);
        String text = message.getString();
        context.method_51433(renderer, text, x + (width - renderer.method_1727(text)) / 2, y + (height - 8) / 2, 0xFFFFFFFF, true);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static final class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        private class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(message, onPress, x, y, width, height);
        }
    }
}
