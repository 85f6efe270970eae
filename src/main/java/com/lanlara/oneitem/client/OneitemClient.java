/*
 * On client start, looks up the registry item for every source id in Oneitem.ITEM_ID_MAP. It then
 * registers a MODIFY_ENTRIES_ALL callback that strips those items from the display and search
 * stacks of every creative item group, so replaced items are not offered there. getConfigScreen
 * builds the AutoConfig screen for OneItemConfig on top of the given parent screen.
 */
package com.lanlara.oneitem.client;

import com.lanlara.oneitem.Oneitem;
import com.lanlara.oneitem.config.OneItemConfig;

import java.util.HashSet;
import java.util.Set;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_437;
import net.minecraft.class_7923;

public class OneitemClient implements ClientModInitializer {
    @Override
    public void onInitializeClient(){
        hideFromCreativeTabs();
        AutoConfig.getConfigScreen(OneItemConfig.class,null);
    }
    public static class_437 getConfigScreen(class_437 parent) {
        return AutoConfig.getConfigScreen(OneItemConfig.class, parent).get();
    }

    private void hideFromCreativeTabs() {
        // The set is filled once, here, and the callback captures it, so the callback never sees
        // later changes to ITEM_ID_MAP. Ids that resolve to class_1802.field_8162 are left out of
        // the set.
        Set<class_1792> hiddenItems = new HashSet<>();
        for (class_2960 fromId : Oneitem.ITEM_ID_MAP.keySet()) {
            class_1792 item = class_7923.field_41178.method_10223(fromId);
            if (item != class_1802.field_8162) {
                hiddenItems.add(item);
            }
        }

        // 注册回调，从创造模式物品组中移除这些物品
        ItemGroupEvents.MODIFY_ENTRIES_ALL.register((group, entries) -> {
            entries.getDisplayStacks().removeIf(stack -> hiddenItems.contains(stack.method_7909()));
            entries.getSearchTabStacks().removeIf(stack -> hiddenItems.contains(stack.method_7909()));
        });
    }
}
