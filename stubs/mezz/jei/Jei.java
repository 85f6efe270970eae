// Stand-in for JEI: runs its plugins over a stack of each registered item.
package mezz.jei;

import java.util.*;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.runtime.*;
import net.minecraft.*;

public class Jei implements IJeiRuntime, IIngredientManager {
    public static final List<IModPlugin> PLUGINS = new ArrayList<>();
    public static final List<class_1799> INGREDIENTS = new ArrayList<>();

    public static void start(List<IModPlugin> plugins) {
        class_7923.field_41178.values().forEach(item -> INGREDIENTS.add(new class_1799(item, 1)));
        PLUGINS.addAll(plugins);
        // Only onRuntimeAvailable runs; JEI first calls each plugin's registration methods.
        plugins.forEach(plugin -> plugin.onRuntimeAvailable(new Jei()));
    }

    public IIngredientManager getIngredientManager() { return this; }

    @SuppressWarnings("unchecked")
    public <V> Collection<V> getAllIngredients(IIngredientType<V> type) { return (List<V>) List.copyOf(INGREDIENTS); }

    public <V> void removeIngredientsAtRuntime(IIngredientType<V> type, Collection<V> ingredients) { INGREDIENTS.removeAll(ingredients); }
}
