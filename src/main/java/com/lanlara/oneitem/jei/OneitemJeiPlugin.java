/*
 * Registers as a JEI plugin under the fixed uid oneitem:jei_plugin. Once the JEI runtime is
 * available, it removes from JEI's ingredient list every item stack whose item is a source in
 * Oneitem.ITEM_ID_MAP. Each source id is resolved through class_7923.field_41178, and every known
 * ItemStack ingredient is tested against that item with method_31574. All matches are gathered
 * first and then passed to a single removeIngredientsAtRuntime call.
 */
package com.lanlara.oneitem.jei;

import com.lanlara.oneitem.Oneitem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.runtime.IIngredientManager;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.jetbrains.annotations.NotNull;

@JeiPlugin
public class OneitemJeiPlugin implements IModPlugin {
    private static final class_2960 JEI_PLUGIN_UID = new class_2960("oneitem", "jei_plugin");

    @Override
    @NotNull
    public class_2960 getPluginUid() {
        return JEI_PLUGIN_UID;
    }

    @Override
    public void onRuntimeAvailable(IJeiRuntime jeiRuntime) {
        IIngredientManager ingredientManager = jeiRuntime.getIngredientManager();
        Collection<class_1799> allStacks = ingredientManager.getAllIngredients(VanillaTypes.ITEM_STACK);
        List<class_1799> toRemove = new ArrayList<>();
        for (class_2960 fromId : Oneitem.ITEM_ID_MAP.keySet()) {
            class_1792 item = class_7923.field_41178.method_10223(fromId);
            // Ids that resolve to class_1802.field_8162 are skipped, so stacks of that item are
            // never removed here.
            if (item == class_1802.field_8162) continue;
            for (class_1799 stack : allStacks) {
                if (stack.method_31574(item)) {
                    toRemove.add(stack);
                }
            }
        }
        if (!toRemove.isEmpty()) {
            ingredientManager.removeIngredientsAtRuntime(VanillaTypes.ITEM_STACK, toRemove);
        }
    }
}
