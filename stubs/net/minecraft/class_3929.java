// Stand-in for HandledScreens: the screen provider registered for each menu type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    public static <M extends class_1703, U extends class_465<M>> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        // Registering a type twice silently replaces its provider here; Minecraft throws on
        // duplicates.
        PROVIDERS.put(type, provider);
    }

    @SuppressWarnings("unchecked")
    static <M extends class_1703> class_465<M> create(M menu, class_1661 inventory, class_2561 title) {
        return ((class_3930<M, class_465<M>>) PROVIDERS.get(menu.type)).create(menu, inventory, title);
    }

    public interface class_3930<T extends class_1703, U extends class_465<T>> {
        U create(T menu, class_1661 inventory, class_2561 title);
    }
}
