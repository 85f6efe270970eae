// Stand-in for Minecraft's JsonDataLoader.
package net.minecraft;

import com.google.gson.*;
import java.util.Map;

public class class_4309 {
    public static void load(class_3300 manager, String dataType, Gson gson, Map<class_2960, JsonElement> results) {
        // Bad JSON throws; the game logs and skips it.
        manager.findJson(dataType).forEach((id, json) -> results.put(id, gson.fromJson(json, JsonElement.class)));
    }
}
