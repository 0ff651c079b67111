// Stand-in for the Paper server API: an enchantment type.
package org.bukkit.enchantments;

public final class Enchantment {
    public static final Enchantment ARROW_DAMAGE = new Enchantment();

    private Enchantment() {
    }
}
