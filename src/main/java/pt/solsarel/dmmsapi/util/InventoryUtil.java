package pt.solsarel.dmmsapi.util;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

import pt.solsarel.dmmsapi.listener.GuiHolderListener;
import pt.solsarel.dmmsapi.model.builder.ItemBuilder;
import pt.solsarel.dmmsapi.model.holder.GuiHolder;
import pt.solsarel.dmmsapi.util.message.ColorUtil;
import pt.solsarel.dmmsapi.util.message.Placeholder;

/**
 * The type Inventory util.
 */
public class InventoryUtil {
    /**
     * Typed as InventoryHolder so the Inventory constructor can keep whatever holder that
     * inventory has.
     */
    private InventoryHolder guiHolder;
    private final FileConfiguration configuration;
    private final String path;
    private Inventory inventory;

    /**
     * Instantiates a new Inventory util.
     *
     * @param guiHolder      the gui holder
     * @param configuration  the configuration
     * @param path           the path
     * @param placeholders   the placeholder
     */
    public InventoryUtil(GuiHolder guiHolder, FileConfiguration configuration, String path, Placeholder... placeholders) {
        this.guiHolder = guiHolder;
        this.configuration = configuration;
        this.path = path;
        // create reads guiHolder, configuration and path, so those three must be assigned first.
        this.inventory = create(placeholders);
        // Fill goes in first, and later setItem or loadItems calls overwrite fill slots.
        loadFill();
    }

    /**
     * Instantiates a new Inventory util.
     *
     * @param configuration the configuration
     * @param path          the path
     */
//Lazy load
    public InventoryUtil(FileConfiguration configuration, String path) {
        // guiHolder and inventory stay null until lateCreate runs, so any inventory call before it
        // throws NullPointerException.
        this.configuration = configuration;
        this.path = path;
    }

    /**
     * Instantiates a new Inventory util with pagination.
     *
     * @param guiHolder      the gui holder
     * @param configuration  the configuration
     * @param path           the path
     * @param paginated      is paginated
     * @param placeholder    the placeholder
     */
    public InventoryUtil(GuiHolder guiHolder, FileConfiguration configuration, String path, boolean paginated, Placeholder... placeholder) {
        this.guiHolder = guiHolder;
        this.configuration = configuration;
        this.path = path;
        this.inventory = create(placeholder);
        loadFill();
        // The navigator is placed after fill and overwrites fill in its slots.
        if (paginated) loadNavigator();
    }

    /**
     * Instantiates a new Inventory util.
     *
     * @param inventory     the inventory
     * @param configuration the configuration
     * @param path          the path
     */
    public InventoryUtil(Inventory inventory, FileConfiguration configuration, String path) {
        this.inventory = inventory;
        this.configuration = configuration;
        this.path = path;
        // The holder is taken from the inventory and may be of any holder type.
        this.guiHolder = inventory.getHolder();
    }

    /**
     * Late create.
     *
     * @param guiHolder the gui holder
     * @param paginated is paginated
     */
    public void lateCreate(GuiHolder guiHolder, boolean paginated, Placeholder... placeholder) {
        this.guiHolder = guiHolder;
        this.inventory = create(placeholder);
        loadFill();
        if (paginated) loadNavigator();
    }

    /**
     * Sets item with slot.
     *
     * @param slot the slot
     * @param item the item
     */
    public void setItem(int slot, ItemStack item) {
        inventory.setItem(slot, item);
    }

    /**
     * Sets item with ConfigurationSection path.
     *
     * @param path the path
     * @param item the item
     */
    public void setItem(String path, ItemStack item) {
        // this.path must end with ".". For example, "menus.main." and "close" give
        // "menus.main.items.close.slot".
        final String tempPath = this.path + "items." + path + ".";
        // A missing slot key reads as 0, the first slot.
        inventory.setItem(configuration.getInt(tempPath + "slot"), item);
    }

    /**
     * Load items.
     *
     * @param type        need specific type
     * @param placeholder the placeholder
     */
    public void loadItems(final boolean type, final boolean customGlow, final Placeholder... placeholder) {
        // Without an "items" section nothing is placed.
        if (!configuration.contains(path + "items")) return;
        for (String key : configuration.getConfigurationSection(path + "items").getKeys(false)) setItem(key, type, customGlow, placeholder);
    }

    /**
     * Load items.
     *
     * @param type        need specific type
     * @param ignoredKeys the ignored keys
     * @param placeholder the placeholder
     */
    public void loadItems(final boolean type, final boolean customGlow, final List<String> ignoredKeys, final Placeholder... placeholder) {
        if (!configuration.contains(path + "items")) return;
        for (String key : configuration.getConfigurationSection(path + "items").getKeys(false)) {
            // ignoredKeys must match the item keys exactly.
            if (ignoredKeys.contains(key)) continue;
            setItem(key, type, customGlow, placeholder);
        }
    }

    /**
     * Gets item.
     *
     * @param slot the slot
     * @return the item
     */
    public ItemStack getItem(int slot) {
        return inventory.getItem(slot);
    }

    /**
     * Gets item builder from full path.
     *
     * @param path          the full path
     * @param type          need specific type
     * @param placeholder   the placeholder
     *
     * @return the item builder
     */
    public ItemBuilder getItemBuilderFromFullPath(final String path, boolean type, final boolean customGlow, final Placeholder... placeholder) {
        // Here path is the full item prefix, trailing dot included. A missing or unknown "item"
        // value makes Material.valueOf throw.
        ItemBuilder itemBuilder = new ItemBuilder(Material.valueOf(configuration.getString(path + "item"))).disableFlags();
        if (itemBuilder.getItem().getType() == Material.PLAYER_HEAD) {
            // Heads are rebuilt from the "url" value. If url is absent, requireNonNull throws.
            itemBuilder = new ItemBuilder(HeadUtil.getSkullFromBaseUrl(Objects.requireNonNull(configuration.getString(path + "url")))).disableFlags();
        } else if (configuration.contains(path + "custom-model-data")) itemBuilder.customModelData(configuration.getInt(path + "custom-model-data"));
        if (configuration.contains(path + "custom-model-data")) itemBuilder.customModelData(configuration.getInt(path + "custom-model-data"));
        if (type) itemBuilder.saveString("action-type", configuration.getString(path + "type"));
        if (configuration.contains(path + "name")) itemBuilder.name(ColorUtil.apply(configuration.getString(path + "name"), placeholder));
        if (configuration.contains(path + "lore")) itemBuilder.lore(ColorUtil.apply(configuration.getStringList(path + "lore"), placeholder));
        // A missing "glow" reads as false.
        final boolean glow = configuration.getBoolean(path + "glow");
        itemBuilder.glow(glow);
        // custom-glow only applies when the caller passes customGlow and plain glow is off.
        if (!glow && customGlow && configuration.getBoolean(path + "custom-glow")) itemBuilder.glow(true);
        return itemBuilder;
    }



    /**
     * Gets item builder.
     *
     * @param item        the item
     * @param type        need specific type
     * @param customGlow  enable custom glow
     * @param placeholder the placeholder
     * @return the item builder
     */
    public ItemBuilder getItemBuilder(String item, boolean type, final boolean customGlow, final Placeholder... placeholder) {
        final String tempPath = this.path + "items." + item + ".";
        // Same steps as getItemBuilderFromFullPath, with the prefix built as this.path + "items."
        // + item + ".".
        ItemBuilder itemBuilder = new ItemBuilder(Material.valueOf(configuration.getString(tempPath + "item"))).disableFlags();
        if (itemBuilder.getItem().getType() == Material.PLAYER_HEAD) itemBuilder = new ItemBuilder(HeadUtil.getSkullFromBaseUrl(Objects.requireNonNull(configuration.getString(tempPath + "url")))).disableFlags();
        else if (configuration.contains(tempPath + "custom-model-data")) itemBuilder.customModelData(configuration.getInt(tempPath + "custom-model-data"));
        if (configuration.contains(tempPath + "custom-model-data")) itemBuilder.customModelData(configuration.getInt(tempPath + "custom-model-data"));
        if (type) itemBuilder.saveString("action-type", configuration.getString(tempPath + "type"));
        if (configuration.contains(tempPath + "name")) itemBuilder.name(ColorUtil.apply(configuration.getString(tempPath + "name"), placeholder));
        if (configuration.contains(tempPath + "lore")) itemBuilder.lore(ColorUtil.apply(configuration.getStringList(tempPath + "lore"), placeholder));
        final boolean glow = configuration.getBoolean(tempPath + "glow");
        itemBuilder.glow(glow);
        if (!glow && customGlow && configuration.getBoolean(tempPath + "custom-glow")) itemBuilder.glow(true);
        return itemBuilder;
    }

    /**
     * Set item.
     *
     * @param item        the item
     * @param customGlow  enable custom glow
     * @param placeholder the placeholder
     */
    public void setItem(final String item, final boolean customGlow, final Placeholder... placeholder) {
        setItem(item, false, customGlow, placeholder);
    }

    /**
     * Set item.
     *
     * @param item        the item
     * @param type        need specific type
     * @param customGlow  enable custom glow
     * @param placeholder the placeholder
     */
    public void setItem(final String item, final boolean type, final boolean customGlow, final Placeholder... placeholder) {
        final String tempPath = this.path + "items." + item + ".";
        // When two items name the same slot, the one later in config key order wins.
        inventory.setItem(configuration.getInt(tempPath + "slot"), getItemBuilder(item, type, customGlow, placeholder).getItem());
    }

    /**
     * Open.
     *
     * @param player the player
     */
    public void open(Player player) {
        player.openInventory(inventory);
    }

    private Inventory create(Placeholder... placeholders) {
        // Size is rows times 9, so rows 3 gives 27 slots. Bukkit only accepts 9 to 54 here, so
        // rows must be 1 to 6, and a missing rows reads 0 and fails.
        return Bukkit.createInventory(guiHolder, 9 * configuration.getInt(path + "rows"), ColorUtil.apply(configuration.getString(path + "name"), placeholders));
    }

    /**
     * Load navigator.
     */
    public void loadNavigator() {
        setNavigator(true);
        setNavigator(false);
    }

    private void setNavigator(boolean next) {
        // For example, path "menus.shop." with next true reads from "menus.shop.navigator.next.".
        final String tempPath = this.path + "navigator." + (next ? "next." : "back.");
        // Buttons store action-type NEXT or BACK, which sets them apart from fill items tagged
        // NONE.
        final ItemBuilder item = new ItemBuilder(configuration.getString(tempPath + "item"))
                .name(ColorUtil.apply(configuration.getString(tempPath + "name"))).glow(configuration.getBoolean(tempPath + "glow"))
                .saveString("action-type", (next ? "NEXT" : "BACK")).disableFlags();
            if (configuration.contains(tempPath + "lore")) item.lore(ColorUtil.apply(configuration.getStringList(tempPath + "lore")));
            // The button is placed whether or not the slot already holds an item.
            inventory.setItem(configuration.getInt(tempPath + "slot"), item.getItem());
    }

    /**
     * Load fill.
     */
    public void loadFill() {
        // A fill.type outside the four cases below adds nothing.
        if (!configuration.contains(path + "fill.type")) return;
        switch (Objects.requireNonNull(configuration.getString(path + "fill.type"))) {
            case "ALL" -> loadAllFill();
            case "BORDER" -> loadBorderFill();
            case "LINE" -> loadLineFill();
            case "SLOT" -> loadSlotsFill();
        }
    }

    /**
     * Load slots fill.
     */
    public void loadSlotsFill() {
        // A missing or 0 custom-model-data is ignored by customModelData.
        final ItemStack item = new ItemBuilder(configuration.getString(path + "fill.item")).customModelData(configuration.getInt(path + "fill.custom-model-data"))
                .name(ColorUtil.apply("<i></i>")).saveString("action-type", "NONE").disableFlags().getItem();
        for (int i : configuration.getIntegerList(path + "fill.slots")) {
            ItemStack inventoryItem = inventory.getItem(i);
            // Slots that already hold a non-air item are kept, so fill only takes empty ones.
            if (inventoryItem != null && inventoryItem.getType() != Material.AIR) continue;
            inventory.setItem(i, item);
        }
    }

    /**
     * Load line fill.
     */
    public void loadLineFill() {
        final String fillPath = path  + "fill.";
        for (String key : configuration.getConfigurationSection(fillPath + "line").getKeys(false)) {
            final String keyPath = fillPath + "line." + key + ".";
            final ItemStack item = new ItemBuilder(configuration.getString(keyPath + "item")).customModelData(configuration.getInt(keyPath + "custom-model-data"))
                    .name(ColorUtil.apply(configuration.getString(keyPath + "name"))).saveString("action-type", "NONE").disableFlags().getItem();
            // Keys are zero-based row numbers, so key "2" covers slots 18 to 26. A key that is not
            // a number throws NumberFormatException.
            final int row = Integer.parseInt(key);
            for (int i = row*9; i< (row*9)+9; i++) {
                ItemStack inventoryItem = inventory.getItem(i);
                if (inventoryItem != null && inventoryItem.getType() != Material.AIR) continue;
                inventory.setItem(i, item);
            }
        }
    }

    /**
     * Load all fill.
     */
    public void loadAllFill() {
        final ItemStack item = new ItemBuilder(configuration.getString(path + "fill.item")).customModelData(configuration.getInt(path + "fill.custom-model-data")).name(ColorUtil.apply("<i></i>")).saveString("action-type", "NONE").disableFlags().getItem();
        for (int i = 0; i < inventory.getSize(); i++) {
            ItemStack inventoryItem = inventory.getItem(i);
            if (inventoryItem != null && inventoryItem.getType() != Material.AIR) continue;
            inventory.setItem(i, item);
        }
    }

    /**
     * Load border fill.
     */
    public void loadBorderFill() {
        final ItemStack item = new ItemBuilder(configuration.getString(path + "fill.item")).customModelData(configuration.getInt(path + "fill.custom-model-data")).name(ColorUtil.apply("<i></i>")).saveString("action-type", "NONE").disableFlags().getItem();
        final int size = inventory.getSize();
        // A single row has no border.
        if (size == 9) return;
        // Unlike the other fills, the border overwrites items already present.
        for (int i = 0; i < 9; i++) {
            inventory.setItem(i, item);
        }
        // With 2 rows, the side loop covers only slots 9 and 17 of the second row. With more rows,
        // it stops before the bottom row.
        final int to = (size == 18) ? 18 : size-9;
        boolean eight = false;
        // Steps alternate +8 and +1 to hit the left and right columns. For 4 rows (36 slots) it
        // sets 9, 17, 18 and 26.
        for (int i = 9; i < to; i=(eight) ? i+8 : i+1) {
            inventory.setItem(i, item);
            eight = !eight;
        }
        // The bottom row is filled in full only from 3 rows up.
        if (size > 18) {
            for (int i = size-9; i < size; i++) {
                inventory.setItem(i, item);
            }
        }
    }

    /**
     * Gets paginator slot.
     *
     * @return the paginator slot
     */
    public int getPaginatorSlot() {
        // A missing key reads as 0.
        return configuration.getInt(path + "page-settings.start-slot");
    }

    /**
     * Gets paginator skip slots.
     *
     * @return the paginator skip slots
     */
    public List<Integer> getPaginatorSkipSlots() {
        return configuration.getIntegerList(path + "page-settings.skip-slots");
    }

    /**
     * Gets skip slots.
     *
     * @return the skip slots
     */
    public List<Integer> getSkipSlots() {
        // Expects a ";"-separated string such as "10;11;12". A missing key throws
        // NullPointerException, and spaces or empty entries throw NumberFormatException.
        return Arrays.stream(Objects.requireNonNull(configuration.getString(path + "skip-slots")).split(";")).map(Integer::parseInt).toList();
    }

    /**
     * Gets skip slots.
     *
     * @param path the path
     * @return the skip slots
     */
    public List<Integer> getSkipSlots(String path) {
        // Here path is used as given, without the this.path prefix.
        return Arrays.stream(Objects.requireNonNull(configuration.getString(path)).split(";")).map(Integer::parseInt).toList();
    }

    /**
     * Gets start slot.
     *
     * @return the start slot
     */
    public int getStartSlot() {
        return configuration.getInt(path + "start-slot");
    }

    /**
     * Load.
     *
     * @param plugin the plugin
     */
    public static void load(JavaPlugin plugin) {
        // Each call registers another GuiHolderListener instance.
        plugin.getServer().getPluginManager().registerEvents(new GuiHolderListener(), plugin);
    }

    /**
     * Get items item stack [ ].
     *
     * @return the item stack [ ]
     */
    public ItemStack[] getItems() {
        // Empty slots are null entries in the returned array.
        return inventory.getContents();
    }

    /**
     * Gets inventory.
     *
     * @return the inventory
     */
    public Inventory getInventory() {
        return inventory;
    }
}
