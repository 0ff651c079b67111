/*
 * Runs dmmsapi against the in-memory server. A player joins and shop.yml is read, then its welcome
 * message, sound and title are sent. A paged shop menu is then built, filled with one page of
 * entries, opened and clicked. MessageUtil, SoundsUtil and TitleUtil each hold the config in
 * static state, so all three must receive it before any send call. At the end the player's
 * recorded messages, titles, sounds and menu contents are printed with colors stripped.
 */
package pt.solsarel.example;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

import pt.solsarel.dmmsapi.model.builder.ItemBuilder;
import pt.solsarel.dmmsapi.model.holder.GuiHolder;
import pt.solsarel.dmmsapi.util.InventoryUtil;
import pt.solsarel.dmmsapi.util.ListUtil;
import pt.solsarel.dmmsapi.util.SoundsUtil;
import pt.solsarel.dmmsapi.util.TitleUtil;
import pt.solsarel.dmmsapi.util.message.ColorUtil;
import pt.solsarel.dmmsapi.util.message.MessageUtil;
import pt.solsarel.dmmsapi.util.message.Placeholder;

/**
 * A plugin's use of dmmsapi, with the server stand-in playing the server: a welcome message and a
 * paged shop menu built from shop.yml.
 */
public class ShopExample {

    /**
     * Runs the example.
     *
     * @param args unused
     * @throws Exception when shop.yml cannot be read
     */
    public static void main(final String[] args) throws Exception {
        // The server's part: a player comes online and the plugin loads its config.
        final Player player = Bukkit.joinPlayer("Steve");
        final FileConfiguration config;
        // If shop.yml is not on the classpath, the stream is null and the reader constructor
        // throws NullPointerException. The try block closes the reader once the YAML is parsed.
        try (Reader reader = new InputStreamReader(ShopExample.class.getResourceAsStream("/shop.yml"), StandardCharsets.UTF_8)) {
            config = YamlConfiguration.loadConfiguration(reader);
        }
        MessageUtil.config(config);
        SoundsUtil.config = config;
        TitleUtil.config = config;
        // One placeholder replaces %player% in both the message and the title.
        final Placeholder name = new Placeholder("player", player.getName());
        MessageUtil.sendMessage(player, "welcome", name);
        SoundsUtil.playSound(player, "welcome-sound");
        TitleUtil.title(player, "welcome-title", name);

        // The click test in InventoryUtilTest also calls load with a plugin before it expects
        // clicks to reach a holder's consumer.
        InventoryUtil.load(new JavaPlugin() { });
        final GuiHolder holder = new GuiHolder(event -> System.out.println("Clicked slot " + event.getSlot() + ": "
                + new ItemBuilder(event.getCurrentItem()).getString("action-type")), "shop");
        // The true flag adds the NEXT and BACK navigator buttons, and the page placeholder fills
        // %page% in the menu title.
        final InventoryUtil menu = new InventoryUtil(holder, config, "shop.", true, new Placeholder("page", 1));
        // The first true stores each configured item's type under action-type, the key the
        // consumer reads back.
        menu.loadItems(true, false, name);

        // One page of entries goes into the free slots from the page's start slot on.
        final List<String> entries = List.of("Apple", "Bread", "Carrot", "Cookie", "Melon", "Potato", "Pumpkin Pie",
                "Cake", "Honey", "Stew", "Beetroot", "Berries", "Salmon", "Cod", "Steak", "Chicken");
        final List<Integer> skipSlots = menu.getPaginatorSkipSlots();
        int slot = menu.getPaginatorSlot();
        // Page 1 of 14-entry pages holds Apple through Cod, so Steak and Chicken would fall on
        // page 2.
        for (String entry : new ListUtil<>(entries).getPaginated(14, 1)) {
            while (skipSlots.contains(slot) || menu.getItem(slot) != null) slot++;
            menu.setItem(slot, new ItemBuilder(Material.PAPER).name(ColorUtil.apply("<white>" + entry)).saveString("action-type", "BUY").getItem());
        }
        menu.open(player);
        // What slot 31 holds depends on shop.yml.
        Bukkit.getPluginManager().callEvent(new InventoryClickEvent(player.getOpened(), player, 31));

        System.out.println("Messages:");
        player.getMessages().forEach(message -> System.out.println("  " + ColorUtil.strip(message)));
        player.getTitles().forEach(title -> System.out.println("Title: " + ColorUtil.strip(title.title()) + " / " + ColorUtil.strip(title.subtitle())));
        player.getSounds().forEach(sound -> System.out.println("Sound: " + sound.sound()));
        System.out.println("Menu \"" + ColorUtil.strip(player.getOpened().getTitle()) + "\":");
        final ItemStack[] items = player.getOpened().getContents();
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null) continue;
            System.out.printf("  %2d %-24s %s%n", i, items[i].getType(), ColorUtil.strip(items[i].getItemMeta().displayName()));
        }
    }
}
