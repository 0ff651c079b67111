// Stand-in for the Paper server API: values stored on an item's meta under keys.
package org.bukkit.persistence;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer {
    private final Map<NamespacedKey, Object> values = new HashMap<>();

    /** Copies the given container, or starts empty when it is null. */
    public PersistentDataContainer(final PersistentDataContainer from) {
        if (from != null) values.putAll(from.values);
    }

    public <P, C> void set(final NamespacedKey key, final PersistentDataType<P, C> type, final C value) {
        values.put(key, value);
    }

    public boolean has(final NamespacedKey key) {
        return values.containsKey(key);
    }

    public <P, C> C get(final NamespacedKey key, final PersistentDataType<P, C> type) {
        final Object value = values.get(key);
        // A value stored as another type cannot be read as this one.
        if (value != null && !type.getComplexType().isInstance(value)) throw new IllegalArgumentException("The value at " + key + " is not a " + type.getComplexType().getSimpleName());
        return type.getComplexType().cast(value);
    }
}
