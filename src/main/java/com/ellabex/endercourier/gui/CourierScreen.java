/*
 * Client screen for a courier menu. It draws the panel and slot frames as plain filled rectangles
 * with a tier-colored band, then the title, the bound destination and each grid slot's stored
 * count. The send button passes the menu's id and button 0 to method_2900, which reaches
 * CourierMenu's button handler and Delivery.send on the server. Counts come from the menu's synced
 * data, since the client holds no storage.
 */
package com.ellabex.endercourier.gui;

import com.ellabex.endercourier.item.CourierData;

import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_465;

public final class CourierScreen extends class_465<CourierMenu> {
    public CourierScreen(CourierMenu menu, class_1661 inventory, class_2561 title) {
        super(menu, inventory, title);
        // Width is fixed at 230; height follows the tier's grid through CourierMenu.imageHeight.
        field_2792 = 230;
        field_2779 = menu.imageHeight;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        method_37063(class_4185.method_46430(class_2561.method_43471("button.endercourier.send"), button -> {
            // Nothing is sent if the client or its interaction object is absent.
            if (field_22787 != null && field_22787.field_1761 != null) field_22787.field_1761.method_2900(field_2797.field_7763, 0);
        }).method_46434(field_2776 + 34, field_2800 + field_2797.gridEnd + 3, 162, 18).method_46431());
    }

    @Override
    protected void method_2389(class_332 graphics, float partialTick, int mouseX, int mouseY) {
        int x = field_2776;
        int y = field_2800;
        // Three nested fills give a 1-pixel dark border, a 2-pixel tier-colored band and a light
        // gray interior.
        graphics.method_25294(x, y, x + field_2792, y + field_2779, 0xFF101719);
        graphics.method_25294(x + 1, y + 1, x + field_2792 - 1, y + field_2779 - 1, field_2797.tier.color);
        graphics.method_25294(x + 3, y + 3, x + field_2792 - 3, y + field_2779 - 3, 0xFFC6C6C6);
        for (class_1735 slot : field_2797.field_7761) {
            // Skip the hidden offhand slot
            if (slot.field_7873 <= 0 || slot.field_7872 <= 0) continue;
            int sx = x + slot.field_7873;
            int sy = y + slot.field_7872;
            // Each slot gets a dark 1-pixel outline, then a white edge and a 16x16 gray square.
            graphics.method_25294(sx - 1, sy - 1, sx + 17, sy + 17, 0xFF373737);
            graphics.method_25294(sx, sy, sx + 17, sy + 17, 0xFFFFFFFF);
            graphics.method_25294(sx, sy, sx + 16, sy + 16, 0xFF8B8B8B);
        }
    }

    @Override
    protected void method_2388(class_332 graphics, int mouseX, int mouseY) {
        graphics.method_51439(field_22793, field_22785, 12, 6, 0xFF303030, false);
        // The courier's data is read on every draw, so a rebinding shows up at once.
        class_2487 data = CourierData.read(field_2797.courier());
        class_2561 destination = class_2561.method_43471("message.endercourier.unbound");
        // 4 is the long tag type
        if (data.method_10573("Destination", 4)) {
            class_2338 pos = class_2338.method_10092(data.method_10537("Destination"));
            destination = class_2561.method_43469("message.endercourier.bound", pos.method_10263(), pos.method_10264(), pos.method_10260());
        }
        // Long destination text is trimmed to the panel width minus 24.
        graphics.method_51433(field_22793, field_22793.method_27523(destination.getString(), field_2792 - 24), 12, 17, 0xFF474747, false);
        for (int i = 0; i < field_2797.tier.slots; i++) {
            if (field_2797.count(i) <= 1) continue;
            class_1735 slot = field_2797.field_7761.get(i);
            String count = Integer.toString(field_2797.count(i));
            // Shrink large counts so they fit inside the slot
            float scale = Math.min(1.0F, 17.0F / field_22793.method_1727(count));
            graphics.method_51448().method_22903();
            // Moves to the slot's bottom-right corner at depth 300, and the text is drawn
            // right-aligned so it ends there, above the item.
            graphics.method_51448().method_46416(slot.field_7873 + 17, slot.field_7872 + 18, 300.0F);
            graphics.method_51448().method_22905(scale, scale, 1.0F);
            graphics.method_51433(field_22793, count, -field_22793.method_1727(count), -9, 0xFFFFFFFF, true);
            graphics.method_51448().method_22909();
        }
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        // Order matters: method_25420 first, the normal render next and method_2380 last, so each
        // later step draws on top.
        method_25420(graphics, mouseX, mouseY, partialTick);
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        method_2380(graphics, mouseX, mouseY);
    }
}
