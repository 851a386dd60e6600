// Stand-in for PlayerEntity: its world, place, inventory, hands and abilities, its open menu, and the messages and drops it got.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 {
    private final class_1937 world;
    private final class_1661 inventory = new class_1661(this);
    private final Abilities abilities = new Abilities();
    private int syncIds;
    public boolean sneaking;
    public boolean spectator;
    public boolean alive = true;
    public double x;
    public double y;
    public double z;
    public class_1703 openMenu;
    public final List<class_2561> messages = new ArrayList<>();
    public final List<class_1799> dropped = new ArrayList<>();

    public class_1657(class_1937 world) {
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public Abilities method_31549() {
        return abilities;
    }

    private int slot(class_1268 hand) {
        return hand == class_1268.field_5808 ? inventory.field_7545 : 40;
    }

    public class_1799 method_5998(class_1268 hand) {
        return inventory.method_5438(slot(hand));
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        inventory.method_5447(slot(hand), stack);
    }

    public boolean method_7325() {
        return spectator;
    }

    public boolean method_5805() {
        return alive;
    }

    public boolean method_5715() {
        return sneaking;
    }

    /**
     * The action-bar flag is ignored and every message is added to messages, unlike the game,
     * which shows action-bar messages above the hotbar.
     */
    public void method_7353(class_2561 message, boolean actionBar) {
        messages.add(message);
    }

    /**
     * retainOwnership is ignored and no item entity spawns; non-empty stacks are only recorded in
     * dropped.
     */
    public void method_7328(class_1799 stack, boolean retainOwnership) {
        if (!stack.method_7960()) dropped.add(stack);
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** Opens the factory's menu on the server, then on the client with its screen, as the game's packet would. */
    public void method_17355(class_747 factory) {
        openMenu = factory.factory().create(++syncIds, inventory, this);
        class_310.INSTANCE.open(this, openMenu, factory.title());
    }

    public static final class Abilities {
        public boolean field_7477;
    }
}
