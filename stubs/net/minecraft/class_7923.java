// Stand-in for Minecraft's Registries; field_41178 is ITEM, whose unknown ids give AIR.
package net.minecraft;

import java.util.*;

public class class_7923 {
    public static final class_7923 field_41178 = new class_7923();
    private final Map<class_2960, class_1792> items = new LinkedHashMap<>();
    private final Map<class_1792, class_2960> ids = new HashMap<>();

    public void register(class_2960 id, class_1792 item) {
        // Re-registering an id replaces it; the game's registry rejects duplicate ids.
        items.put(id, item);
        ids.put(item, id);
    }

    public Collection<class_1792> values() { return items.values(); }
    public class_2960 method_10221(class_1792 item) { return ids.getOrDefault(item, new class_2960("air")); }
    public class_1792 method_10223(class_2960 id) { return items.getOrDefault(id, class_1802.field_8162); }
}
