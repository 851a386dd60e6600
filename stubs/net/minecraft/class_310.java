// Stand-in for MinecraftClient: the one client, with its player, open screen, text renderer and interaction manager.
package net.minecraft;

public final class class_310 {
    public static final class_310 INSTANCE = new class_310();
    public final InteractionManager field_1761 = new InteractionManager();
    public final class_327 textRenderer = new class_327();
    public class_1657 player;
    public class_465<?> screen;

    /** What the client does on the game's open-screen packet: its own menu, linked to the server's, and that menu type's screen. */
    void open(class_1657 server, class_1703 menu, class_2561 title) {
        field_1761.server = server;
        player = new class_1657(new class_1937(server.method_37908().method_27983().method_29177(), true));
        menu.client = menu.type.factory.create(menu.field_7763, player.method_31548());
        screen = class_3929.create(menu.client, player.method_31548(), title);
        screen.init(this, 256, 256);
        menu.method_7623();
    }

    public static final class InteractionManager {
        private class_1657 server;

        /** Hands a button click to the server player's open menu of that syncId, if it can still be used. */
        public void method_2900(int syncId, int button) {
            class_1703 menu = server.openMenu;
            if (menu == null || menu.field_7763 != syncId || !menu.method_7597(server)) return;
            menu.method_7604(server, button);
            menu.method_7623();
        }
    }
}
