/*
 * Tests InventoryUtil, which builds a chest menu from the config section under a prefix such as
 * "menu.". The section supplies the title, rows, fill, navigator buttons, page settings and items,
 * and placeholders fill %page%, %name% and %price%. Configured items carry their type under
 * action-type, and fill items carry NONE, which the filled helper uses to find them. Menus are
 * built at construction, later through lateCreate, or around an existing inventory. The tests
 * cover the BORDER, ALL, LINE and SLOT fills, paging settings, skull skins and which clicks reach
 * a GuiHolder's consumer.
 */
package pt.solsarel.dmmsapi.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import net.kyori.adventure.text.Component;

import org.junit.jupiter.api.Test;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;

import pt.solsarel.dmmsapi.model.builder.ItemBuilder;
import pt.solsarel.dmmsapi.model.holder.GuiHolder;
import pt.solsarel.dmmsapi.util.message.ColorUtil;
import pt.solsarel.dmmsapi.util.message.Placeholder;

class InventoryUtilTest {
    private static final String SKIN = "http://textures.minecraft.net/texture/4c3a";
    /**
     * Three rows give 27 slots. page-settings gives the paginator start slot 10 and its own skip
     * slots 17 and 18. The top-level skip-slots is a semicolon-separated string that reads back as
     * 10, 11, 12.
     */
    private static final FileConfiguration CONFIG = YamlConfiguration.loadConfiguration(new StringReader("""
            menu:
              name: "<red>Shop %page%"
              rows: 3
              fill: {type: BORDER, item: GRAY_STAINED_GLASS_PANE}
              navigator:
                next: {item: ARROW, name: Next, slot: 26}
                back: {item: ARROW, name: Back, slot: 18, lore: [Previous page]}
              page-settings: {start-slot: 10, skip-slots: [17, 18]}
              skip-slots: "10;11;12"
              start-slot: 11
              items:
                gem: {item: DIAMOND, slot: 13, type: BUY, name: "<green>%name%", lore: ["Costs %price%"], custom-model-data: 7}
                head: {item: PLAYER_HEAD, slot: 4, url: "@skin", name: Head, lore: [Skin]}
                shiny: {item: STONE, slot: 12, glow: true}
                custom: {item: PAPER, slot: 14, custom-glow: true}
            """.replace("@skin", SKIN)));

    private static FileConfiguration config(final String yaml) {
        return YamlConfiguration.loadConfiguration(new StringReader(yaml));
    }

    private static String name(final ItemStack item) {
        return ColorUtil.strip(item.getItemMeta().displayName());
    }

    /** Slots holding a fill item, which is tagged NONE. */
    private static Set<Integer> filled(final InventoryUtil menu) {
        final Set<Integer> slots = new TreeSet<>();
        final ItemStack[] items = menu.getItems();
        for (int i = 0; i < items.length; i++) {
            // A fresh ItemBuilder over each stack reads its stored tag, and stacks without a NONE
            // tag are left out.
            if (items[i] != null && "NONE".equals(new ItemBuilder(items[i]).getString("action-type"))) slots.add(i);
        }
        return slots;
    }

    /** The shop menu of CONFIG on page 1, with its items loaded and typed. */
    private static InventoryUtil shop(final GuiHolder holder) {
        final InventoryUtil menu = new InventoryUtil(holder, CONFIG, "menu.", new Placeholder("page", 1));
        // The first true stores each item's type, so the gem reads BUY. The name and price
        // placeholders fill its name and lore.
        menu.loadItems(true, false, new Placeholder("name", "Gem"), new Placeholder("price", 5));
        return menu;
    }

    private static Set<Integer> range(final int from, final int to) {
        final Set<Integer> slots = new TreeSet<>();
        // The range is half-open: range(1, 9) holds slots 1 to 8.
        for (int i = from; i < to; i++) slots.add(i);
        return slots;
    }

    @Test
    void menuFromConfig() {
        final InventoryUtil menu = shop(new GuiHolder(null, "shop"));
        final Inventory inventory = menu.getInventory();
        assertEquals(27, inventory.getSize());
        // %page% becomes 1 and the <red> tag is stripped.
        assertEquals("Shop 1", ColorUtil.strip(inventory.getTitle()));
        final ItemStack gem = menu.getItem(13);
        assertEquals("Gem", name(gem));
        assertEquals(List.of("Costs 5"), gem.getItemMeta().lore().stream().map(ColorUtil::strip).toList());
        assertEquals(7, gem.getItemMeta().getCustomModelData());
        assertEquals("BUY", new ItemBuilder(gem).getString("action-type"));
        assertEquals(1, menu.getItem(12).getEnchantmentLevel(Enchantment.ARROW_DAMAGE));
        final Player player = Bukkit.joinPlayer("Alex");
        menu.open(player);
        // Opening shows the menu's own inventory, the same instance.
        assertSame(inventory, player.getOpened());
    }

    @Test
    void menuBuiltLaterOrAroundAnInventory() {
        // This constructor makes no inventory. lateCreate later supplies the holder, the navigator
        // flag and the placeholders, here page 2.
        final InventoryUtil lazy = new InventoryUtil(CONFIG, "menu.");
        lazy.lateCreate(new GuiHolder(null, "shop"), true, new Placeholder("page", 2));
        assertEquals("Shop 2", ColorUtil.strip(lazy.getInventory().getTitle()));
        assertEquals("NEXT", new ItemBuilder(lazy.getItem(26)).getString("action-type"));
        // Setting by key rebuilds the gem from config at its slot 13 with the new name
        // placeholder.
        lazy.setItem("gem", true, false, new Placeholder("name", "Ruby"));
        assertEquals("Ruby", name(lazy.getItem(13)));
        // A given stack goes to the key's configured slot, 12, in place of the stone.
        lazy.setItem("shiny", new ItemStack(Material.CHEST));
        // The full path, with its trailing dot, lets the same config item be built and placed at
        // another slot, 15.
        lazy.setItem(15, lazy.getItemBuilderFromFullPath("menu.items.shiny.", false, false).getItem());
        assertEquals(Material.CHEST, lazy.getItem(12).getType());
        assertEquals(Material.STONE, lazy.getItem(15).getType());

        final Inventory existing = Bukkit.createInventory(null, 9, Component.text("Box"));
        existing.setItem(0, new ItemStack(Material.DIAMOND));
        // Wrapping an existing inventory keeps its contents, so this section holds only a fill.
        final InventoryUtil wrapped = new InventoryUtil(existing, config("m: {fill: {type: ALL, item: BARRIER}}"), "m.");
        wrapped.loadFill();
        // ALL fill only takes the empty slots.
        assertEquals(range(1, 9), filled(wrapped));
        assertEquals(Material.DIAMOND, wrapped.getItem(0).getType());
        // A section with a name but no rows cannot be built into a menu and throws.
        assertThrows(IllegalArgumentException.class, () -> new InventoryUtil(new GuiHolder(null, "x"), config("m: {name: x}"), "m."));
    }

    @Test
    void customGlowOnlyWhenAskedAndIgnoredKeysStayOut() {
        final InventoryUtil menu = new InventoryUtil(new GuiHolder(null, "shop"), CONFIG, "menu.", new Placeholder("page", 1));
        // custom-glow adds its enchantment only when the third argument is true.
        assertEquals(0, menu.getItemBuilder("custom", false, false).getItem().getEnchantmentLevel(Enchantment.ARROW_DAMAGE));
        assertEquals(1, menu.getItemBuilder("custom", false, true).getItem().getEnchantmentLevel(Enchantment.ARROW_DAMAGE));
        // The listed keys are skipped, so the gem stays out of slot 13 while custom is placed. The
        // false first argument leaves custom without an action type.
        menu.loadItems(false, false, List.of("gem", "head"), new Placeholder("name", "Gem"));
        assertNull(menu.getItem(13));
        assertEquals(Material.PAPER, menu.getItem(14).getType());
        assertNull(new ItemBuilder(menu.getItem(14)).getString("action-type"));
    }

    @Test
    void lineAndSlotFillsAndNone() {
        final String item = "item: BLACK_STAINED_GLASS_PANE";
        assertEquals(range(9, 18), filled(new InventoryUtil(new GuiHolder(null, "m"), config("m: {rows: 3, name: m, fill: {type: LINE, line: {1: {" + item + ", name: x}}}}"), "m.")));
        final InventoryUtil slots = new InventoryUtil(new GuiHolder(null, "m"), config("m: {rows: 3, name: m, fill: {type: SLOT, " + item + ", slots: [3, 5]}}"), "m.");
        assertEquals(Set.of(3, 5), filled(slots));
        // With no name in the fill config, the fill item's name is empty rather than absent.
        assertEquals("", name(slots.getItem(3)));
        assertTrue(filled(new InventoryUtil(new GuiHolder(null, "m"), config("m: {rows: 3, name: m}"), "m.")).isEmpty());
    }

    @Test
    void borderFillOnOneTwoAndFourRows() {
        final List<Set<Integer>> borders = new ArrayList<>();
        for (int rows : new int[] {1, 2, 4}) {
            borders.add(filled(new InventoryUtil(new GuiHolder(null, "m"), config("m: {rows: " + rows + ", name: m, fill: {type: BORDER, item: BARRIER}}"), "m.")));
        }
        // A single row gets no border at all.
        assertEquals(Set.of(), borders.get(0));
        // Two rows border as the whole top row plus slots 9 and 17, the ends of the second row,
        // rather than the whole bottom row.
        final Set<Integer> two = range(0, 9);
        two.addAll(Set.of(9, 17));
        assertEquals(two, borders.get(1));
        // Four rows border as the top row 0 to 8, the side slots 9, 17, 18 and 26, and the bottom
        // row 27 to 35.
        final Set<Integer> four = range(0, 9);
        four.addAll(Set.of(9, 17, 18, 26));
        four.addAll(range(27, 36));
        assertEquals(four, borders.get(2));
    }

    @Test
    void pagingButtonsAndSettings() {
        // The true flag places the navigator buttons: NEXT at 26, and BACK at 18 with its name and
        // lore.
        final InventoryUtil menu = new InventoryUtil(new GuiHolder(null, "shop"), CONFIG, "menu.", true, new Placeholder("page", 1));
        assertEquals("NEXT", new ItemBuilder(menu.getItem(26)).getString("action-type"));
        assertEquals("BACK", new ItemBuilder(menu.getItem(18)).getString("action-type"));
        assertEquals("Back", name(menu.getItem(18)));
        assertEquals("Previous page", ColorUtil.strip(menu.getItem(18).getItemMeta().lore().get(0)));
        // The paginator slot comes from page-settings, apart from the section's own start-slot 11.
        assertEquals(10, menu.getPaginatorSlot());
        assertEquals(List.of(17, 18), menu.getPaginatorSkipSlots());
        assertEquals(List.of(10, 11, 12), menu.getSkipSlots());
        assertEquals(List.of(10, 11, 12), menu.getSkipSlots("menu.skip-slots"));
        assertEquals(11, menu.getStartSlot());
    }

    @Test
    void headItemWearsTheConfiguredSkin() {
        final InventoryUtil menu = shop(new GuiHolder(null, "shop"));
        final ItemStack head = menu.getItem(4);
        assertEquals(Material.PLAYER_HEAD, head.getType());
        // The skull's profile texture URL reads back as exactly the configured skin.
        assertEquals(SKIN, ((SkullMeta) head.getItemMeta()).getOwnerProfile().getTextures().getSkin().toString());
        assertEquals("Head", name(head));
        assertEquals("Skin", ColorUtil.strip(head.getItemMeta().lore().get(0)));
        // A string that is not a URL makes HeadUtil throw IllegalArgumentException, wrapping the
        // MalformedURLException.
        assertThrows(IllegalArgumentException.class, () -> HeadUtil.getSkullFromBaseUrl("not a url"));
    }

    @Test
    void clicksReachTheHoldersConsumerOnly() {
        InventoryUtil.load(new JavaPlugin() { });
        final List<InventoryClickEvent> clicks = new ArrayList<>();
        final InventoryUtil menu = shop(new GuiHolder(clicks::add, "shop"));
        final Player player = Bukkit.joinPlayer("Clicker");
        // A click on slot 13 reaches the consumer with that slot and the gem, tagged BUY, as its
        // current item.
        Bukkit.getPluginManager().callEvent(new InventoryClickEvent(menu.getInventory(), player, 13));
        assertEquals(1, clicks.size());
        assertEquals(13, clicks.get(0).getSlot());
        assertEquals("BUY", new ItemBuilder(clicks.get(0).getCurrentItem()).getString("action-type"));
        // Clicks in other inventories, or under a holder with no consumer, reach nothing.
        Bukkit.getPluginManager().callEvent(new InventoryClickEvent(Bukkit.createInventory(null, 9, Component.text("x")), player, 0));
        Bukkit.getPluginManager().callEvent(new InventoryClickEvent(Bukkit.createInventory(new GuiHolder(null, "y"), 9, Component.text("y")), player, 0));
        assertEquals(1, clicks.size());
    }
}
