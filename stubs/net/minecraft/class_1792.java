// Stand-in for Item: its settings, and the use, tooltip and nesting hooks that items override.
package net.minecraft;

import java.util.List;

public class class_1792 {
    private final int maxCount;
    public final boolean fireproof;

    public class_1792(class_1793 settings) {
        maxCount = settings.maxCount;
        fireproof = settings.fireproof;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        return new class_1271<>(class_1269.field_5811, player.method_5998(hand));
    }

    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }

    public boolean method_31568() {
        return true;
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41178.getId(this));
    }

    public static class class_1793 {
        private int maxCount = 64;
        private boolean fireproof;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_24359() {
            fireproof = true;
            return this;
        }
    }

    public interface class_9635 {
    }
}
