// Stand-in for ScreenHandler: a menu's slots, synced ints and cursor, its default clicks, and the client copy it keeps in sync.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final class_3917<?> type;
    public final int field_7763;
    public final List<class_1735> field_7761 = new ArrayList<>();
    private final List<class_3915> properties = new ArrayList<>();
    private class_1799 cursor = class_1799.field_8037;
    /** The client's menu of the same syncId, linked when the menu opens. */
    public class_1703 client;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        field_7763 = syncId;
    }

    protected class_1735 method_7621(class_1735 slot) {
        field_7761.add(slot);
        return slot;
    }

    protected class_3915 method_17362(class_3915 property) {
        properties.add(property);
        return property;
    }

    public class_1799 method_34255() {
        return cursor;
    }

    public void method_34254(class_1799 stack) {
        cursor = stack;
    }

    public abstract boolean method_7597(class_1657 player);

    public abstract class_1799 method_7601(class_1657 player, int slot);

    public boolean method_7604(class_1657 player, int button) {
        return false;
    }

    public boolean method_7615(class_1735 slot) {
        return true;
    }

    public boolean method_7613(class_1799 stack, class_1735 slot) {
        return true;
    }

    /** The most of this stack that the slot may hold: the smaller of the stack's and the inventory's maximum. */
    private static int limit(class_1735 slot, class_1799 stack) {
        return Math.min(stack.method_7914(), slot.field_7871.method_5444());
    }

    private static int room(class_1735 slot, class_1799 stack) {
        return limit(slot, stack) - slot.method_7677().method_7947();
    }

    /** Moves amount from the stack into the slot, which is empty or holds an equal stack. */
    private static void move(class_1799 stack, class_1735 slot, int amount) {
        class_1799 here = slot.method_7677();
        if (here.method_7960()) {
            here = stack.method_7972();
            here.method_7939(0);
            slot.method_7673(here);
        }
        here.method_7933(amount);
        stack.method_7934(amount);
        slot.method_7668();
    }

    /** Tops up equal stacks in slots start to end first, then fills empty slots that take the stack. */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < end - start && !stack.method_7960(); i++) {
                class_1735 slot = field_7761.get(fromLast ? end - 1 - i : start + i);
                class_1799 here = slot.method_7677();
                boolean fits = pass == 0 ? !here.method_7960() && class_1799.method_31577(here, stack) : here.method_7960() && slot.method_7680(stack);
                int amount = Math.min(stack.method_7947(), room(slot, stack));
                if (!fits || amount <= 0) continue;
                move(stack, slot, amount);
                moved = true;
            }
        }
        return moved;
    }

    public void method_7593(int index, int button, class_1713 action, class_1657 player) {
        // Here a click outside the menu (index -999) drops the whole cursor with either button,
        // unlike the game, where the right button drops only one item.
        if (action == class_1713.field_7790 && index == -999) {
            player.method_7328(cursor, true);
            cursor = class_1799.field_8037;
        }
        if (index < 0 || index >= field_7761.size()) return;
        class_1735 slot = field_7761.get(index);
        class_1799 here = slot.method_7677();
        // In this stub only shift-click, swap and pickup with button 0 or 1 change anything, and
        // the other two action constants do nothing, unlike the game's method, which handles every
        // slot action type and dragging.
        if (action == class_1713.field_7794) {
            method_7601(player, index);
        } else if (action == class_1713.field_7791) {
            class_1799 held = player.method_31548().method_5438(button);
            if ((here.method_7960() || slot.method_7674(player)) && (held.method_7960() || slot.method_7680(held))) {
                player.method_31548().method_5447(button, here);
                slot.method_7673(held);
                slot.method_7668();
            }
        } else if (action == class_1713.field_7790 && (button == 0 || button == 1)) {
            if (cursor.method_7960()) {
                if (here.method_7960() || !slot.method_7674(player)) return;
                int amount = button == 0 ? here.method_7947() : (here.method_7947() + 1) / 2;
                cursor = here.method_7972();
                cursor.method_7939(amount);
                here.method_7934(amount);
                if (here.method_7960()) slot.method_7673(class_1799.field_8037);
                slot.method_7668();
            } else if (slot.method_7680(cursor) && (here.method_7960() || class_1799.method_31577(here, cursor))) {
                move(cursor, slot, Math.max(0, Math.min(button == 0 ? cursor.method_7947() : 1, room(slot, cursor))));
            } else if (slot.method_7680(cursor) && slot.method_7674(player) && cursor.method_7947() <= limit(slot, cursor)) {
                slot.method_7673(cursor);
                slot.method_7668();
                cursor = here;
            }
        }
    }

    /** Copies every slot's stack, every synced int and the cursor to the linked client menu. */
    public void method_7623() {
        // Unlike the game, which sends packets for changed values only, this copies every value
        // across on each call.
        if (client == null) return;
        for (int i = 0; i < field_7761.size(); i++) client.field_7761.get(i).method_7673(field_7761.get(i).method_7677().method_7972());
        for (int i = 0; i < properties.size(); i++) client.properties.get(i).method_17404(properties.get(i).method_17407());
        client.cursor = cursor.method_7972();
    }
}
