// Stand-in for Fabric API's ItemGroupEvents.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.*;
import net.minecraft.*;

public final class ItemGroupEvents {
    public static final Event MODIFY_ENTRIES_ALL = new Event();

    public interface ModifyEntriesAll {
        void modifyEntries(class_1761 group, FabricItemGroupEntries entries);
    }

    public record FabricItemGroupEntries(List<class_1799> getDisplayStacks, List<class_1799> getSearchTabStacks) {}

    public static final class Event {
        private final List<ModifyEntriesAll> callbacks = new ArrayList<>();

        /**
         * Runs in registration order; Fabric's events also support ordering phases.
         */
        public void register(ModifyEntriesAll callback) { callbacks.add(callback); }
        public void invoke(class_1761 group, FabricItemGroupEntries entries) { callbacks.forEach(callback -> callback.modifyEntries(group, entries)); }
    }
}
