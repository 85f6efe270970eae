// Stand-in for the game: starts it on a game folder and prints what the mod changes.
package net.minecraft.client.main;

import com.google.gson.*;
import com.lanlara.oneitem.client.OneitemClient;
import java.nio.file.*;
import java.util.*;
import mezz.jei.Jei;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents.FabricItemGroupEntries;
import net.fabricmc.loader.FabricLoader;
import net.minecraft.*;
import static net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents.MODIFY_ENTRIES_ALL;

public class Main {
    /**
     * Unlike the game's Main, which parses launch options and opens the client, this prints what
     * the mod changes in the given game folder.
     */
    public static void main(String[] args) throws Exception {
        System.setProperty("org.apache.logging.log4j.level", "INFO");
        Path gameDir = Path.of(args[0]);
        start(gameDir);
        for (class_1799 stack : stacks()) System.out.println("Dropped " + stack + ", holds " + new class_1542(null, 0, 0, 0, stack, 0, 0, 0).method_6983());
        class_3300 manager = new class_3300(gameDir.resolve("data"));
        Set<String> types = new TreeSet<>();
        for (Path namespace : Files.newDirectoryStream(manager.data())) Files.list(namespace).forEach(type -> types.add(type.getFileName().toString()));
        types.remove("tags");
        for (String type : types) {
            Map<class_2960, JsonElement> results = new LinkedHashMap<>();
            class_4309.load(manager, type, new Gson(), results);
            System.out.println(type + " " + results);
        }
        new class_3503("tags/items").loadTags(manager).forEach((id, entries) -> System.out.println("Item tag " + id + ": " + entries.stream().map(class_3503.class_5145::comp_324).toList()));
        FabricItemGroupEntries entries = new FabricItemGroupEntries(stacks(), stacks());
        MODIFY_ENTRIES_ALL.invoke(new class_1761("all"), entries);
        System.out.println("Creative tab: " + entries.getDisplayStacks() + ", search tab: " + entries.getSearchTabStacks());
        Jei.PLUGINS.forEach(plugin -> System.out.println("JEI plugin " + plugin.getPluginUid() + " leaves " + Jei.INGREDIENTS));
        class_437 screen = OneitemClient.getConfigScreen(new class_437(null, "title screen"));
        System.out.println("Config screen over " + screen.parent().content() + ": " + new Gson().toJson(screen.content()));
    }

    public static void start(Path gameDir) throws Exception {
        // The game registers items in code; here each items.txt line is an item id.
        for (String id : Files.readAllLines(gameDir.resolve("items.txt"))) class_7923.field_41178.register(new class_2960(id), new class_1792());
        FabricLoader.launch(gameDir);
    }

    public static List<class_1799> stacks() {
        return new ArrayList<>(class_7923.field_41178.values().stream().map(item -> new class_1799(item, 2)).toList());
    }
}
