// Stand-in for the Paper server API: a stack of items with its meta and enchantments.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Holds type, amount, meta and enchantments; setItemMeta here accepts any meta and returns true,
 * where Bukkit returns false for meta that does not fit the type.
 */
public class ItemStack implements Cloneable {
    private Material type;
    private int amount;
    private ItemMeta meta;
    private Map<Enchantment, Integer> enchantments = new HashMap<>();

    public ItemStack(final Material type) {
        this(type, 1);
    }

    public ItemStack(final Material type, final int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public void setType(final Material type) {
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(final int amount) {
        this.amount = amount;
    }

    public ItemMeta getItemMeta() {
        return copyMeta(meta);
    }

    public boolean setItemMeta(final ItemMeta itemMeta) {
        meta = copyMeta(itemMeta);
        return true;
    }

    public void addUnsafeEnchantment(final Enchantment enchantment, final int level) {
        enchantments.put(enchantment, level);
    }

    public int getEnchantmentLevel(final Enchantment enchantment) {
        return enchantments.getOrDefault(enchantment, 0);
    }

    @Override
    public ItemStack clone() {
        try {
            final ItemStack copy = (ItemStack) super.clone();
            copy.meta = copyMeta(meta);
            copy.enchantments = new HashMap<>(enchantments);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    private ItemMeta copyMeta(final ItemMeta from) {
        // Air holds no meta, and heads always get a SkullMeta, also after a type change.
        if (type == Material.AIR) return null;
        return type == Material.PLAYER_HEAD ? new SkullMeta(from) : new ItemMeta(from);
    }
}
