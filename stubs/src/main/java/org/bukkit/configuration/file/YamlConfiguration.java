// Stand-in for the Paper server API: a configuration parsed from YAML with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    private YamlConfiguration(final Map<String, Object> values) {
        super(values);
    }

    public static YamlConfiguration loadConfiguration(final Reader reader) {
        final Object root = new Yaml().load(reader);
        return new YamlConfiguration(root instanceof Map<?, ?> map ? stringKeys(map) : null);
    }

    private static Map<String, Object> stringKeys(final Map<?, ?> map) {
        // YAML reads keys such as 0 as numbers; paths name every key as text.
        final Map<String, Object> result = new LinkedHashMap<>();
        map.forEach((key, value) -> result.put(String.valueOf(key), value instanceof Map<?, ?> inner ? stringKeys(inner) : value));
        return result;
    }
}
