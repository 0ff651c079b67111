package pt.solsarel.dmmsapi.model.builder;

import java.util.ArrayList;
import java.util.List;

import net.kyori.adventure.text.Component;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.OfflinePlayer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.persistence.PersistentDataType;

/**
 * The type Item builder.
 */
public class ItemBuilder {
    /**
     * The builder changes this one stack in place. getItem hands out this same instance, so later
     * builder calls also change stacks already returned.
     */
    private final ItemStack item;

    /**
     * Instantiates a new Item builder.
     *
     * @param item the item
     */
    public ItemBuilder(ItemStack item) {
        // Cloning keeps later builder calls from changing the caller's stack.
        this.item = item.clone();
    }


    /**
     * Instantiates a new Item builder.
     *
     * @param material the material
     * @throws IllegalArgumentException the illegal argument exception
     */
    public ItemBuilder(String material) throws IllegalArgumentException {
        // Material.valueOf needs the exact enum constant name, so an unknown or lower-case name
        // throws IllegalArgumentException.
        item = new ItemStack(Material.valueOf(material));
    }

    /**
     * Instantiates a new Item builder.
     *
     * @param material the material
     */
    public ItemBuilder(Material material) {
        item = new ItemStack(material);
    }

    /**
     * Instantiates a new Item builder.
     *
     * @param material the material
     * @param amount   the amount
     */
    public ItemBuilder(Material material, int amount) {
        item = new ItemStack(material, amount);
    }

    /**
     * Instantiates a new Item builder.
     *
     * @param owner the owner
     */
    public ItemBuilder(OfflinePlayer owner) {
        item = new ItemStack(Material.PLAYER_HEAD);
        // A PLAYER_HEAD stack's meta is a SkullMeta, so this cast holds.
        final SkullMeta itemMeta = (SkullMeta) item.getItemMeta();
        itemMeta.setOwningPlayer(owner);
        item.setItemMeta(itemMeta);
    }

    /**
     * Name item builder.
     *
     * @param component the component
     * @return the item builder
     */
    public ItemBuilder name(final Component component) {
        // getItemMeta returns a copy, so every change only reaches the stack through setItemMeta.
        // Each setter writes the meta back for this reason.
        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.displayName(component);
        item.setItemMeta(itemMeta);
        return this;
    }

    /**
     * Amount item builder.
     *
     * @param amount the amount
     * @return the item builder
     */
    public ItemBuilder amount(int amount) {
        item.setAmount(amount);
        return this;
    }

    /**
     * Custom model data item builder.
     *
     * @param data the data
     * @return the item builder
     */
    public ItemBuilder customModelData(int data) {
        // Zero or negative values are ignored, and any custom model data already set stays in
        // place.
        if (data <= 0) return this;
        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.setCustomModelData(data);
        item.setItemMeta(itemMeta);
        return this;
    }

    /**
     * Lore item builder.
     *
     * @param component the component
     * @return the item builder
     */
    public ItemBuilder lore(final List<Component> component) {
        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.lore(component);
        item.setItemMeta(itemMeta);
        return this;
    }

    /**
     * Add lore item builder.
     *
     * @param component the component
     * @return the item builder
     */
    public ItemBuilder addLore(final List<Component> component) {
        ItemMeta itemMeta = item.getItemMeta();
        // The meta has no lore list when the item has none, so start from an empty list before
        // appending.
        List<Component> lore = itemMeta.lore();
        if (lore == null) {
            lore = new ArrayList<>();
        }
        lore.addAll(component);
        itemMeta.lore(lore);
        item.setItemMeta(itemMeta);
        return this;
    }

    /**
     * Flag item builder.
     *
     * @param flags the flags
     * @return the item builder
     */
    public ItemBuilder flag(ItemFlag... flags) {
        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.addItemFlags(flags);
        item.setItemMeta(itemMeta);
        return this;
    }

    /**
     * Disable flags item builder.
     *
     * @param disable whether to hide the flags
     * @return the item builder
     */
    public ItemBuilder disableFlags(boolean disable) {
        if (!disable) return this;
        return disableFlags();
    }

    /**
     * Disable flags item builder.
     *
     * @return the item builder
     */
    public ItemBuilder disableFlags() {
        // Hides every ItemFlag at once, including the enchantment line that glow adds.
        return flag(ItemFlag.values());
    }

    /**
     * Gets item.
     *
     * @return the item
     */
    public ItemStack getItem() {
        return item;
    }

    /**
     * Save double item builder.
     *
     * @param key   the key
     * @param value the value
     * @return the item builder
     */
    public ItemBuilder saveDouble(final String key, final double value) {
        final ItemMeta itemMeta = item.getItemMeta();
        // Keys go under the "minecraft" namespace, so key must be a valid lower-case key string.
        itemMeta.getPersistentDataContainer().set(NamespacedKey.minecraft(key), PersistentDataType.DOUBLE, value);
        item.setItemMeta(itemMeta);
        return this;
    }

    /**
     * Gets double.
     *
     * @param key the key
     * @return the double
     */
    public double getDouble(final String key) {
        final ItemMeta itemMeta = item.getItemMeta();
        // -1 means no meta or no stored value, so a stored -1 reads the same as a missing one.
        if (itemMeta == null) return -1;
        final NamespacedKey namespacedKey = NamespacedKey.minecraft(key);
        if (!itemMeta.getPersistentDataContainer().has(namespacedKey)) return -1;
        return itemMeta.getPersistentDataContainer().get(namespacedKey, PersistentDataType.DOUBLE);
    }

    /**
     * Save string item builder.
     *
     * @param key   the key
     * @param value the value
     * @return the item builder
     */
    public ItemBuilder saveString(final String key, final String value) {
        final ItemMeta itemMeta = item.getItemMeta();
        itemMeta.getPersistentDataContainer().set(NamespacedKey.minecraft(key), PersistentDataType.STRING, value);
        item.setItemMeta(itemMeta);
        return this;
    }

    /**
     * Gets string.
     *
     * @param key the key
     * @return the string
     */
    public String getString(final String key) {
        final ItemMeta itemMeta = item.getItemMeta();
        if (itemMeta == null) return null;
        final NamespacedKey namespacedKey = NamespacedKey.minecraft(key);
        if (!itemMeta.getPersistentDataContainer().has(namespacedKey)) return null;
        return itemMeta.getPersistentDataContainer().get(namespacedKey, PersistentDataType.STRING);
    }

    /**
     * Save boolean item builder.
     *
     * @param key   the key
     * @param value the value
     * @return the item builder
     */
    public ItemBuilder saveBoolean(final String key, final boolean value) {
        final ItemMeta itemMeta = item.getItemMeta();
        // Booleans are stored as INTEGER 1 or 0, so getBoolean must also read INTEGER.
        itemMeta.getPersistentDataContainer().set(NamespacedKey.minecraft(key), PersistentDataType.INTEGER, value ? 1 : 0);
        item.setItemMeta(itemMeta);
        return this;
    }

    /**
     * Gets boolean.
     *
     * @param key the key
     * @return the boolean
     */
    public boolean getBoolean(final String key) {
        final ItemMeta itemMeta = item.getItemMeta();
        if (itemMeta == null) return false;
        final NamespacedKey namespacedKey = NamespacedKey.minecraft(key);
        if (!itemMeta.getPersistentDataContainer().has(namespacedKey)) return false;
        // Only a stored 1 counts as true. A missing meta or key gives false.
        return itemMeta.getPersistentDataContainer().get(namespacedKey, PersistentDataType.INTEGER) == 1;
    }

    /**
     * Glow item builder.
     *
     * @param glow whether to add the shine
     * @return the item builder
     */
    public ItemBuilder glow(boolean glow) {
        if (!glow) return this;
        // A level-1 enchantment gives the enchanted shine. Passing false never removes an
        // enchantment already added.
        item.addUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1);
        return this;
    }

    /**
     * Change type item builder.
     *
     * @param material the material
     * @return the item builder
     */
    public ItemBuilder changeType(final Material material) {
        item.setType(material);
        return this;
    }

    /**
     * Change to head item builder.
     *
     * @param player the player
     * @return the item builder
     */
    public ItemBuilder changeToHead(final OfflinePlayer player) {
        item.setType(Material.PLAYER_HEAD);
        // After setType(PLAYER_HEAD), the meta is a SkullMeta, so the cast holds.
        final SkullMeta skullMeta = (SkullMeta) item.getItemMeta();
        skullMeta.setOwningPlayer(player);
        item.setItemMeta(skullMeta);
        return this;
    }
}
