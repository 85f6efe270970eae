/*
 * Runs after class_3503.loadTags returns, and only when this loader's dataType is "tags/items". It
 * rewrites each tag's entry list in the returned map so that source ids from Oneitem.ITEM_ID_MAP
 * are replaced by their targets. Mapped entries are removed, and a target entry is appended once
 * unless the list already names that id.
 */
package com.lanlara.oneitem.mixin;

import com.lanlara.oneitem.Oneitem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_3497;
import net.minecraft.class_3503;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3503.class)
public abstract class TagGroupLoaderMixin {
    @Shadow @Final private String dataType;

    @Inject(method = "loadTags", at = @At("RETURN"))
    private void oneitem$replaceTagItems(class_3300 resourceManager, CallbackInfoReturnable<Map<class_2960, List<class_3503.class_5145>>> cir) {
        // Only item tags hold item ids.
        if (!"tags/items".equals(dataType)) return;
        Map<class_2960, List<class_3503.class_5145>> tags = cir.getReturnValue();
        for (Map.Entry<class_2960, List<class_3503.class_5145>> tagEntry : tags.entrySet()) {
            List<class_3503.class_5145> entries = tagEntry.getValue();

            // Collects the ids of entries whose field_39267 is false. Entries where it is true are
            // neither collected here nor changed below.
            Set<class_2960> existingIds = new HashSet<>();
            for (class_3503.class_5145 tracked : entries) {
                if (!tracked.comp_324().field_39267) {
                    existingIds.add(tracked.comp_324().field_15584);
                }
            }

            List<class_3503.class_5145> toAdd = new ArrayList<>();
            Iterator<class_3503.class_5145> iterator = entries.iterator();
            while (iterator.hasNext()) {
                class_3503.class_5145 tracked = iterator.next();
                if (tracked.comp_324().field_39267) continue;

                class_2960 fromId = tracked.comp_324().field_15584;
                if (Oneitem.ITEM_ID_MAP.containsKey(fromId)) {
                    class_2960 toId = Oneitem.ITEM_ID_MAP.get(fromId);
                    if (!existingIds.contains(toId)) {
                        // When field_39268 is true the new entry comes from method_43937,
                        // otherwise from method_43942. The original comp_325 value is kept.
                        boolean required = tracked.comp_324().field_39268;
                        class_3497 newEntry = required
                                ? class_3497.method_43937(toId)
                                : class_3497.method_43942(toId);

                        iterator.remove();
                        toAdd.add(new class_3503.class_5145(newEntry, tracked.comp_325()));
                        existingIds.add(toId);
                    } else {
                        iterator.remove();
                    }
                }
            }
            // Replacements are appended after the loop so the list does not grow while it is being
            // iterated, which puts them at the end. For example, [m:a, m:b, m:c] with both m:a and
            // m:b mapped to m:t becomes [m:c, m:t].
            entries.addAll(toAdd);
        }
    }
}
