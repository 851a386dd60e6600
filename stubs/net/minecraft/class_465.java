// Stand-in for HandledScreen and the Screen it extends: a menu's screen, its buttons, and drawing it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_465<T extends class_1703> {
    public final T field_2797;
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_327 field_22793;
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    protected int field_2776;
    protected int field_2800;
    public int width;
    public int height;
    public final List<class_4185> buttons = new ArrayList<>();

    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        field_2797 = handler;
        field_22785 = title;
    }

    /** What the client does when it opens a screen: hands it the client and the window's size, then calls init. */
    public void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.textRenderer;
        this.width = width;
        this.height = height;
        method_25426();
    }

    protected void method_25426() {
        field_2776 = (width - field_2792) / 2;
        field_2800 = (height - field_2779) / 2;
    }

    protected class_4185 method_37063(class_4185 button) {
        // Only stores the button for drawing; clicks never reach it, so callers must call press.
        buttons.add(button);
        return button;
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, width, height, 0xC0101010);
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_2389(context, delta, mouseX, mouseY);
        for (class_4185 button : buttons) button.render(context, field_22793);
        context.method_51448().method_22903();
        context.method_51448().method_46416(field_2776, field_2800, 0);
        for (class_1735 slot : field_2797.field_7761) context.drawItem(field_22793, slot.method_7677(), slot.field_7873, slot.field_7872);
        method_2388(context, mouseX, mouseY);
        context.method_51448().method_22909();
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        // Draws only the title; Minecraft's version also draws the player inventory's title.
        context.method_51439(field_22793, field_22785, 8, 6, 0xFF404040, false);
    }

    /** Names the item in the slot under the mouse. */
    protected void method_2380(class_332 context, int mouseX, int mouseY) {
        for (class_1735 slot : field_2797.field_7761) {
            int x = mouseX - field_2776 - slot.field_7873;
            int y = mouseY - field_2800 - slot.field_7872;
            if (x < 0 || y < 0 || x >= 16 || y >= 16 || slot.method_7677().method_7960()) continue;
            // Uses the item's toString, where Minecraft shows the stack's tooltip text built from
            // its name.
            String name = slot.method_7677().method_7909().toString();
            context.method_25294(mouseX + 8, mouseY - 12, mouseX + 12 + field_22793.method_1727(name), mouseY, 0xF0100010);
            context.method_51433(field_22793, name, mouseX + 10, mouseY - 11, 0xFFFFFFFF, false);
        }
    }
}
