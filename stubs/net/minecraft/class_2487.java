// Stand-in for NbtCompound: NBT values by name, with the game's type ids, copied deeply and equal by content.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class class_2487 implements class_2520 {
    private final Map<String, class_2520> values = new LinkedHashMap<>();

    /** An int (3), long (4) or string (8): immutable, so a copy may share it. */
    record Value(int type, Object value) implements class_2520 {
        public class_2520 copy() {
            return this;
        }
    }

    public int type() {
        return 10;
    }

    public class_2487 copy() {
        return method_10553();
    }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        values.forEach((key, value) -> copy.values.put(key, value.copy()));
        return copy;
    }

    public Set<String> keys() {
        return values.keySet();
    }

    public boolean method_10573(String key, int type) {
        class_2520 value = values.get(key);
        return value != null && value.type() == type;
    }

    public class_2520 method_10566(String key, class_2520 value) {
        return values.put(key, value);
    }

    public void method_10569(String key, int value) {
        values.put(key, new Value(3, value));
    }

    public void method_10544(String key, long value) {
        values.put(key, new Value(4, value));
    }

    public void method_10582(String key, String value) {
        values.put(key, new Value(8, value));
    }

    private Object get(String key, int type, Object fallback) {
        // The type must match exactly here; Minecraft's number getters accept any numeric type and
        // convert it.
        return method_10573(key, type) ? ((Value) values.get(key)).value() : fallback;
    }

    public int method_10550(String key) {
        return (int) get(key, 3, 0);
    }

    public long method_10537(String key) {
        return (long) get(key, 4, 0L);
    }

    public String method_10558(String key) {
        return (String) get(key, 8, "");
    }

    public class_2487 method_10562(String key) {
        return method_10573(key, 10) ? (class_2487) values.get(key) : new class_2487();
    }

    /** The list under key if its elements are of the given type (or it is empty), else a new empty list. */
    public class_2499 method_10554(String key, int type) {
        if (method_10573(key, 9)) {
            class_2499 list = (class_2499) values.get(key);
            if (list.isEmpty() || list.get(0).type() == type) return list;
        }
        return new class_2499();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_2487 compound && values.equals(compound.values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
