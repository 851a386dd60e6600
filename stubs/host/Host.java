// Stand-in for Fabric Loader and the game: starts the mod from its fabric.mod.json, then plays one short session with it.
package host;

import com.ellabex.endercourier.Platform;
import com.ellabex.endercourier.item.Tier;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;

public final class Host {
    private static Reader resource(String name) {
        return new InputStreamReader(Host.class.getClassLoader().getResourceAsStream(name), StandardCharsets.UTF_8);
    }

    private static Object create(JsonElement name) throws ReflectiveOperationException {
        // Only a bare class name with a public no-argument constructor works here; Fabric Loader's
        // default adapter also accepts class::field and class::method references.
        return Class.forName(name.getAsString()).getConstructor().newInstance();
    }

    /** As Fabric Loader does: each main entrypoint, then each client entrypoint, and the mod's English texts. */
    public static void load() throws Exception {
        JsonObject mod = new Gson().fromJson(resource("fabric.mod.json"), JsonObject.class);
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name)).onInitialize();
        // Client entrypoints always run here, right after the main ones, whereas Fabric Loader
        // runs them only on a physical client.
        for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();
        // The stub loads the language file itself; in the game this is done by the resource
        // loading, not by Fabric Loader.
        Map<String, String> lang = new Gson().fromJson(resource("assets/" + mod.get("id").getAsString() + "/lang/en_us.json"), new TypeToken<Map<String, String>>() {}.getType());
        class_2561.addTranslations(lang);
    }

    public static List<String> tooltip(class_1799 stack) {
        List<class_2561> lines = new ArrayList<>();
        stack.method_7909().method_7851(stack, null, lines, null);
        return lines.stream().map(class_2561::getString).toList();
    }

    /** An item's name, as the game gives it: the text of its translation key. */
    private static String name(class_1792 item) {
        class_2960 id = class_7923.field_41178.getId(item);
        return class_2561.method_43471("item." + id.namespace() + "." + id.path()).getString();
    }

    public static void main(String[] args) throws Exception {
        load();
        System.out.println("Tools tab: " + ItemGroupEvents.fill(class_7706.field_41060).stream().map(Host::name).toList());

        class_3218 world = new class_3218(class_2960.method_60655("minecraft", "overworld"));
        class_2338 chestPos = new class_2338(4, 64, -2);
        class_2595 chest = world.placeChest(chestPos, class_2745.field_12569, null);
        class_3222 player = new class_3222(world);
        player.y = 64;
        class_1661 inventory = player.method_31548();
        inventory.method_5447(0, new class_1799(Platform.item(Tier.IRON)));
        inventory.method_5447(1, new class_1799(class_1802.COBBLESTONE, 48));
        inventory.method_5447(2, new class_1799(class_1802.field_8634, 3));
        class_1799 courier = inventory.method_5438(0);

        player.sneaking = true;
        courier.method_7909().method_7884(new class_1838(player, class_1268.field_5808, chestPos));
        player.sneaking = false;
        courier.method_7909().method_7836(world, player, class_1268.field_5808);
        class_1703 menu = player.openMenu;
        for (int i = 0; i < menu.field_7761.size(); i++) {
            class_1735 slot = menu.field_7761.get(i);
            if (slot.field_7871 == inventory && slot.method_34266() == 1) menu.method_7593(i, 0, class_1713.field_7794, player);
        }
        menu.method_7623();

        class_465<?> screen = class_310.INSTANCE.screen;
        BufferedImage image = new BufferedImage(screen.width * 3, screen.height * 3, BufferedImage.TYPE_INT_ARGB);
        screen.method_25394(new class_332(image, 3), 0, 0, 0);
        ImageIO.write(image, "png", new File("target/courier-screen.png"));
        System.out.println("Drew " + screen.getClass().getSimpleName() + " into target/courier-screen.png");
        screen.buttons.get(0).press();

        player.messages.forEach(message -> System.out.println("Message: " + message.getString()));
        world.effects.forEach(effect -> System.out.println("World: " + effect));
        for (int i = 0; i < chest.method_5439(); i++) if (!chest.method_5438(i).method_7960()) System.out.println("Chest slot " + i + ": " + chest.method_5438(i));
        System.out.println("Pearls left: " + inventory.method_5438(2));

        inventory.method_5447(40, new class_1799(Platform.UPGRADES[0]));
        inventory.method_5438(40).method_7909().method_7836(world, player, class_1268.field_5810);
        System.out.println("Message: " + player.messages.get(player.messages.size() - 1).getString());
        System.out.println("Main hand: " + name(inventory.method_5438(0).method_7909()) + ", tooltip: " + tooltip(inventory.method_5438(0)));
    }
}
