// Stand-in for Minecraft's Registry: the id of each registered entry.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<T, class_2960> keys = new HashMap<>();

    public <E extends T> E register(class_2960 id, E entry) {
        keys.put(entry, id);
        return entry;
    }

    public class_2960 method_10221(T entry) {
        return keys.get(entry);
    }
}
