// Stand-in for JEI's IModPlugin.
package mezz.jei.api;

import mezz.jei.api.runtime.IJeiRuntime;
import net.minecraft.class_2960;

public interface IModPlugin {
    class_2960 getPluginUid();

    /**
     * JEI's IModPlugin also declares registration methods.
     */
    default void onRuntimeAvailable(IJeiRuntime jeiRuntime) {
    }
}
