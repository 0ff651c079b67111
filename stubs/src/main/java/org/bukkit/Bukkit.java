// Stand-in for the Paper server API: the static server entry point, over one in-memory server.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.kyori.adventure.text.Component;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.profile.PlayerProfile;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    private static final Server SERVER = new Server();
    private static final BukkitScheduler SCHEDULER = new BukkitScheduler();
    private static final List<Player> ONLINE = Collections.synchronizedList(new ArrayList<>());

    private Bukkit() {
    }

    public static Server getServer() {
        return SERVER;
    }

    public static BukkitScheduler getScheduler() {
        return SCHEDULER;
    }

    public static PluginManager getPluginManager() {
        return SERVER.getPluginManager();
    }

    public static Inventory createInventory(final InventoryHolder owner, final int size, final Component title) {
        // The client only shows chest menus of one to six full rows.
        if (size < 9 || size > 54 || size % 9 != 0) throw new IllegalArgumentException("Invalid inventory size " + size);
        return new Inventory(owner, size, title);
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return List.copyOf(ONLINE);
    }

    /**
     * In this stub every online player gets the message with no permission check, and only players
     * are counted. Paper sends only to holders of the bukkit.broadcast.user permission, console
     * included.
     */
    public static int broadcast(final Component message) {
        final Collection<? extends Player> players = getOnlinePlayers();
        players.forEach(player -> player.sendMessage(message));
        return players.size();
    }

    public static PlayerProfile createPlayerProfile(final UUID uniqueId) {
        return new PlayerProfile(uniqueId);
    }

    /** Stand-in only: brings a player with this name online, with its offline-mode id. */
    public static Player joinPlayer(final String name) {
        final Player player = new Player(name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()));
        ONLINE.add(player);
        return player;
    }
}
