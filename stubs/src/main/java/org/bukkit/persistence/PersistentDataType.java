// Stand-in for the Paper server API: the types a value is stored on an item as.
package org.bukkit.persistence;

/**
 * @param <P> the primitive type
 * @param <C> the complex type
 */
public final class PersistentDataType<P, C> {
    public static final PersistentDataType<Double, Double> DOUBLE = new PersistentDataType<>(Double.class);
    public static final PersistentDataType<String, String> STRING = new PersistentDataType<>(String.class);
    public static final PersistentDataType<Integer, Integer> INTEGER = new PersistentDataType<>(Integer.class);

    private final Class<C> complexType;

    private PersistentDataType(final Class<C> complexType) {
        this.complexType = complexType;
    }

    public Class<C> getComplexType() {
        return complexType;
    }
}
