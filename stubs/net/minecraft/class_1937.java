// Stand-in for World: blocks and block entities by position, its dimension, height and border, and what it played.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
    public final boolean field_9236;
    private final class_2960 dimension;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, Object> blockEntities = new HashMap<>();
    /** Sounds and particles, recorded for the example to print. */
    public final List<String> effects = new ArrayList<>();

    public class_1937(class_2960 dimension, boolean isClient) {
        this.dimension = dimension;
        field_9236 = isClient;
    }

    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, class_2680.AIR);
    }

    public Object method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public void setBlockState(class_2338 pos, class_2680 state) {
        states.put(pos, state);
    }

    /** Places a chest, or one half of a double chest with the offset to its other half. */
    public class_2595 placeChest(class_2338 pos, class_2745 type, class_2338 partner) {
        class_2595 chest = new class_2595();
        setBlockState(pos, new class_2680(new class_2281(), type, partner));
        blockEntities.put(pos, chest);
        return chest;
    }

    public Key method_27983() {
        return new Key(dimension);
    }

    public Object method_30349() {
        return class_7923.field_41178;
    }

    public int method_31607() {
        // Fixed to the overworld's bottom and top in every dimension; Minecraft takes both from
        // the dimension.
        return -64;
    }

    public int method_31600() {
        return 320;
    }

    public Border method_8621() {
        return new Border(29999984);
    }

    /** Loads the chunk at pos: every block is always loaded here. */
    public void method_8500(class_2338 pos) {
    }

    public void method_8396(class_1657 player, class_2338 pos, class_2960 sound, class_3419 category, float volume, float pitch) {
        effects.add("sound " + sound + " at " + pos);
    }

    public record Key(class_2960 method_29177) {
    }

    public record Border(double radius) {
        public boolean method_11952(class_2338 pos) {
            return Math.abs(pos.x() + 0.5) < radius && Math.abs(pos.z() + 0.5) < radius;
        }
    }
}
