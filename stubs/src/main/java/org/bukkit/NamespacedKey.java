// Stand-in for the Paper server API: a namespaced key for stored values.
package org.bukkit;

/**
 * Only minecraft keys can be made here, while Bukkit also builds keys in a plugin's namespace.
 */
public final class NamespacedKey {
    private final String namespace;
    private final String key;

    private NamespacedKey(final String namespace, final String key) {
        this.namespace = namespace;
        this.key = key;
    }

    public static NamespacedKey minecraft(final String key) {
        if (key == null || !key.matches("[a-z0-9/._-]+")) throw new IllegalArgumentException("Invalid key: " + key);
        return new NamespacedKey("minecraft", key);
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof NamespacedKey that && namespace.equals(that.namespace) && key.equals(that.key);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + key.hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + key;
    }
}
