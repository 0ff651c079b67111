// Stand-in for the Paper server API: dotted paths over nested YAML maps.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A class here, where Bukkit declares an interface.
 */
public class ConfigurationSection {
    private final Map<String, Object> values;

    /** Wraps a map whose keys are strings and whose sections are maps too. */
    public ConfigurationSection(final Map<String, Object> values) {
        this.values = values == null ? new LinkedHashMap<>() : values;
    }

    @SuppressWarnings("unchecked")
    private Object get(final String path) {
        Object current = values;
        for (String part : path.split("\\.")) {
            if (!(current instanceof Map<?, ?> map)) return null;
            current = ((Map<String, Object>) map).get(part);
        }
        return current;
    }

    public boolean contains(final String path) {
        return get(path) != null;
    }

    public int getInt(final String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    public double getDouble(final String path) {
        return get(path) instanceof Number number ? number.doubleValue() : 0;
    }

    public String getString(final String path) {
        final Object value = get(path);
        return value == null || value instanceof Map ? null : value.toString();
    }

    public boolean getBoolean(final String path) {
        return get(path) instanceof Boolean bool && bool;
    }

    public List<String> getStringList(final String path) {
        // Maps and nulls become text here, while Bukkit keeps only strings and primitive wrappers.
        return get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
    }

    public List<Integer> getIntegerList(final String path) {
        // A string that is not a number, or a null, throws here, while Bukkit skips it.
        return get(path) instanceof List<?> list ? list.stream().map(v -> v instanceof Number n ? n.intValue() : Integer.parseInt(v.toString().trim())).toList() : List.of();
    }

    @SuppressWarnings("unchecked")
    public ConfigurationSection getConfigurationSection(final String path) {
        return get(path) instanceof Map<?, ?> map ? new ConfigurationSection((Map<String, Object>) map) : null;
    }

    public Set<String> getKeys(final boolean deep) {
        // Only the keys of this level are kept, in file order.
        return new LinkedHashSet<>(values.keySet());
    }
}
