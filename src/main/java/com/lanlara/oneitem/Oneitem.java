/*
 * Loads the AutoConfig-registered OneItemConfig at mod start and inverts its itemIdMap into the
 * static ITEM_ID_MAP: each string in an entry's list becomes a key whose value is that entry's own
 * key id. The client, JEI and mixin code all read this map, and it stays empty for anything that
 * reads it before onInitialize runs.
 */
package com.lanlara.oneitem;

import com.lanlara.oneitem.config.OneItemConfig;

import java.util.HashMap;
import java.util.Map;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Oneitem implements ModInitializer  {

    public static final Logger LOGGER = LogManager.getLogger("OnlyOneItem");
    public static OneItemConfig CONFIG;

    public static final Map<class_2960, class_2960> ITEM_ID_MAP = new HashMap<>();

    @Override
    public void onInitialize(){
        AutoConfig.register(OneItemConfig.class, GsonConfigSerializer::new);
        CONFIG = AutoConfig.getConfigHolder(OneItemConfig.class).getConfig();
        CONFIG.itemIdMap.forEach((targetIdStr, sources) -> {
            class_2960 targetId = new class_2960(targetIdStr);
            for (String sourceIdStr : sources) {
                class_2960 sourceId = new class_2960(sourceIdStr);
                // A source listed under two targets keeps whichever target is met last. For
                // example, {"m:t":["m:a","m:b"]} stores m:a to m:t and m:b to m:t, and the log
                // line reports 2 mappings.
                ITEM_ID_MAP.put(sourceId, targetId);
            }
        });
        LOGGER.info("[OnlyOneItem] Loaded {} item mappings", ITEM_ID_MAP.size());
    }
}
