// Stand-in for the Paper server API: an item's name, lore, model data, flags and stored values.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import net.kyori.adventure.text.Component;

import org.bukkit.inventory.ItemFlag;
import org.bukkit.persistence.PersistentDataContainer;

/**
 * Bukkit declares this as an interface; here it is a class whose copy constructor duplicates every
 * field.
 */
public class ItemMeta {
    private Component displayName;
    private List<Component> lore;
    private Integer customModelData;
    private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    private final PersistentDataContainer container;

    /** Copies the given meta, or starts empty when it is null. */
    public ItemMeta(final ItemMeta from) {
        container = new PersistentDataContainer(from == null ? null : from.container);
        if (from == null) return;
        displayName = from.displayName;
        lore(from.lore);
        customModelData = from.customModelData;
        flags.addAll(from.flags);
    }

    public Component displayName() {
        return displayName;
    }

    public void displayName(final Component displayName) {
        this.displayName = displayName;
    }

    public List<Component> lore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    public void lore(final List<Component> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    public void setCustomModelData(final Integer data) {
        customModelData = data;
    }

    /**
     * Gives 0 when unset here, while Bukkit throws IllegalStateException, so callers should check
     * hasCustomModelData first.
     */
    public int getCustomModelData() {
        return customModelData == null ? 0 : customModelData;
    }

    public boolean hasCustomModelData() {
        return customModelData != null;
    }

    public void addItemFlags(final ItemFlag... itemFlags) {
        flags.addAll(List.of(itemFlags));
    }

    public Set<ItemFlag> getItemFlags() {
        return Set.copyOf(flags);
    }

    public PersistentDataContainer getPersistentDataContainer() {
        return container;
    }
}
