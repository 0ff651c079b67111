// Stand-in for the Paper server API: a menu's slots, its holder and its title.
package org.bukkit.inventory;

import net.kyori.adventure.text.Component;

public class Inventory {
    private final InventoryHolder holder;
    private final ItemStack[] slots;
    private final Component title;

    /** Made by Bukkit.createInventory. */
    public Inventory(final InventoryHolder holder, final int size, final Component title) {
        this.holder = holder;
        this.slots = new ItemStack[size];
        this.title = title;
    }

    public int getSize() {
        return slots.length;
    }

    public ItemStack getItem(final int index) {
        return slots[index];
    }

    public void setItem(final int index, final ItemStack item) {
        slots[index] = item;
    }

    public ItemStack[] getContents() {
        return slots.clone();
    }

    public InventoryHolder getHolder() {
        return holder;
    }

    /** Stand-in only: the title the inventory was created with. */
    public Component getTitle() {
        return title;
    }
}
