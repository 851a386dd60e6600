// Stand-in for ItemStack: an item, a count and the components set on it, saved to NBT and read back.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count;
    private final Map<class_2960, Object> components = new HashMap<>();

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() {
        return item;
    }

    public int method_7947() {
        return count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7933(int amount) {
        count += amount;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    public int method_7914() {
        return item == null ? 64 : item.getMaxCount();
    }

    public boolean method_31574(class_1792 item) {
        return !method_7960() && this.item == item;
    }

    public static boolean method_31577(class_1799 left, class_1799 right) {
        return left.item == right.item && left.components.equals(right.components);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57825(class_2960 type, T fallback) {
        return (T) components.getOrDefault(type, fallback);
    }

    public void method_57379(class_2960 type, Object value) {
        components.put(type, value);
    }

    public Map<class_2960, Object> method_57380() {
        return new HashMap<>(components);
    }

    public void method_57366(Map<class_2960, Object> changes) {
        components.putAll(changes);
    }

    /** Saves id, count and the custom data components; registries are what the world's method_30349 gives. */
    public class_2520 method_57358(Object registries) {
        class_2487 nbt = new class_2487();
        class_2487 saved = new class_2487();
        // Every component value is cast to class_9279, so only custom data saves and any other
        // value throws ClassCastException, unlike the game, which encodes every component type.
        components.forEach((type, value) -> saved.method_10566(type.toString(), ((class_9279) value).method_57461()));
        nbt.method_10582("id", String.valueOf(class_7923.field_41178.getId(item)));
        nbt.method_10569("count", count);
        nbt.method_10566("components", saved);
        return nbt;
    }

    public static class_1799 method_57359(Object registries, class_2487 nbt) {
        class_1792 item = class_7923.field_41178.get(class_2960.parse(nbt.method_10558("id")));
        if (item == null) return field_8037;
        class_1799 stack = new class_1799(item, nbt.method_10550("count"));
        class_2487 saved = nbt.method_10562("components");
        for (String type : saved.keys()) stack.components.put(class_2960.parse(type), class_9279.method_57456(saved.method_10562(type)));
        return stack;
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
