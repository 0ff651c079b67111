// Stand-in for the Paper server API: an online player that keeps what it was sent, shown, played and opened.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.title.Title;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender, OfflinePlayer {
    /** Stand-in only: a sound the player heard. */
    public record PlayedSound(Sound sound, float volume, float pitch) {
    }

    private final String name;
    private final UUID uniqueId;
    private final List<Component> messages = new ArrayList<>();
    private final List<Title> titles = new ArrayList<>();
    private final List<PlayedSound> sounds = new ArrayList<>();
    private Inventory opened;

    /** Made by Bukkit.joinPlayer. */
    public Player(final String name, final UUID uniqueId) {
        this.name = name;
        this.uniqueId = uniqueId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return uniqueId;
    }

    public Location getLocation() {
        return new Location(0, 64, 0);
    }

    public void playSound(final Location location, final Sound sound, final float volume, final float pitch) {
        sounds.add(new PlayedSound(sound, volume, pitch));
    }

    public void openInventory(final Inventory inventory) {
        opened = inventory;
    }

    @Override
    public void sendMessage(final Component message) {
        messages.add(message);
    }

    @Override
    public void showTitle(final Title title) {
        titles.add(title);
    }

    /** Stand-in only: the messages sent, oldest first. */
    public List<Component> getMessages() {
        return messages;
    }

    /** Stand-in only: the titles shown, oldest first. */
    public List<Title> getTitles() {
        return titles;
    }

    /** Stand-in only: the sounds played, oldest first. */
    public List<PlayedSound> getSounds() {
        return sounds;
    }

    /** Stand-in only: the inventory last opened, or null. */
    public Inventory getOpened() {
        return opened;
    }
}
