/*
 * Runs after class_4309's static load has filled the results map for one data folder, and acts
 * only when that folder name is in ONEITEM_SUPPORTED_TYPES. The two replaceItemIds overloads walk
 * objects and arrays recursively. They change, in place, every string-valued "item" property whose
 * id is a source in Oneitem.ITEM_ID_MAP to that source's target, so later parsing of the results
 * sees the target id.
 */
package com.lanlara.oneitem.mixin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanlara.oneitem.Oneitem;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_4309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4309.class)
public abstract class JsonDataLoaderMixin {

    /**
     * Matched exactly against the dataType argument; any other folder name passes through
     * unchanged.
     */
    @Unique
    private static final Set<String> ONEITEM_SUPPORTED_TYPES = Set.of(
            "recipes",
            "loot_tables",
            "advancements",
            "villager_trades",
            "trades",
            "predicates",
            "item_modifiers"
    );

    @Inject(method = "load(Lnet/minecraft/resource/ResourceManager;Ljava/lang/String;Lcom/google/gson/Gson;Ljava/util/Map;)V",
            at = @At("TAIL"))
    private static void oneitem$replaceItemIdsInJson(class_3300 manager, String dataType, Gson gson,
                                                     Map<class_2960, JsonElement> results, CallbackInfo ci) {
        if (!ONEITEM_SUPPORTED_TYPES.contains(dataType)) {
            return;
        }

        // Iterates over a copy of the map, but the JsonElement values are the same objects, so
        // edits made through them show up in results.
        for (Map.Entry<class_2960, JsonElement> entry : new HashMap<>(results).entrySet()) {
            class_2960 id = entry.getKey();
            JsonElement json = entry.getValue();
            // Top-level arrays and primitives are not visited.
            if (json.isJsonObject()) {
                replaceItemIds(json.getAsJsonObject(), id, dataType);
            }
        }
    }

    @Unique
    private static void replaceItemIds(JsonObject json, class_2960 fileId, String dataType) {
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            String key = entry.getKey();
            JsonElement value = entry.getValue();

            // Only the exact key "item" with a string value is rewritten. For example,
            // {"result":{"item":"m:a"}} becomes {"result":{"item":"m:t"}} when m:a maps to m:t,
            // while ids under any other key stay unchanged.
            if ("item".equals(key) && value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
                String idStr = value.getAsString();
                class_2960 fromId = class_2960.method_12829(idStr);
                // A null from method_12829 leaves the value unchanged.
                if (fromId != null && Oneitem.ITEM_ID_MAP.containsKey(fromId)) {
                    class_2960 toId = Oneitem.ITEM_ID_MAP.get(fromId);
                    json.addProperty("item", toId.toString());
                }
            } else if (value.isJsonObject()) {
                replaceItemIds(value.getAsJsonObject(), fileId, dataType);
            } else if (value.isJsonArray()) {
                replaceItemIds(value.getAsJsonArray(), fileId, dataType);
            }
        }
    }

    @Unique
    private static void replaceItemIds(JsonArray array, class_2960 fileId, String dataType) {
        // Strings and numbers sitting directly inside an array are skipped, so a bare list of item
        // ids is not rewritten.
        for (JsonElement element : array) {
            if (element.isJsonObject()) {
                replaceItemIds(element.getAsJsonObject(), fileId, dataType);
            } else if (element.isJsonArray()) {
                replaceItemIds(element.getAsJsonArray(), fileId, dataType);
            }
        }
    }
}
