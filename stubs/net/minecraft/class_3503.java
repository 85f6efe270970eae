// Stand-in for Minecraft's TagGroupLoader over one tag folder.
package net.minecraft;

import com.google.gson.*;
import java.util.*;

public record class_3503(String dataType) {
    public Map<class_2960, List<class_5145>> loadTags(class_3300 manager) {
        Map<class_2960, List<class_5145>> tags = new LinkedHashMap<>();
        manager.findJson(dataType).forEach((tagId, json) -> {
            List<class_5145> entries = tags.computeIfAbsent(tagId, id -> new ArrayList<>());
            for (JsonElement value : JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("values")) {
                JsonObject entry = value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
                String id = entry.has("id") ? entry.get("id").getAsString() : value.getAsString();
                // The replace flag is ignored; in the game it clears entries from earlier packs.
                boolean tag = id.startsWith("#"), required = !entry.has("required") || entry.get("required").getAsBoolean();
                entries.add(new class_5145(new class_3497(new class_2960(id.substring(tag ? 1 : 0)), tag, required), manager.data().toString()));
            }
        });
        return tags;
    }

    public record class_5145(class_3497 comp_324, String comp_325) {}
}
