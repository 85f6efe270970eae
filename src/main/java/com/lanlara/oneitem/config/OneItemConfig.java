package com.lanlara.oneitem.config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

/**
 * Maps each target item id to the ids of the source items that it replaces.
 */
@Config(name = "oneitem")
public class OneItemConfig implements ConfigData {
    public Map<String, List<String>> itemIdMap = new HashMap<>();
}
