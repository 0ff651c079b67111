package pt.solsarel.dmmsapi.util;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.profile.PlayerProfile;
import org.bukkit.profile.PlayerTextures;

/**
 * The type Head util.
 */
public class HeadUtil {

    /**
     * Gets a player head wearing the skin at the texture url.
     *
     * @param url the texture url
     * @return the head
     * @throws IllegalArgumentException when url is not a URL
     */
    public static ItemStack getSkullFromBaseUrl(final String url) {
        final ItemStack head = new ItemStack(Material.PLAYER_HEAD);
        // A PLAYER_HEAD stack's meta is a SkullMeta, so this cast holds.
        final SkullMeta skullMeta = (SkullMeta) head.getItemMeta();
        // The profile only carries the skin, so any id will do.
        final PlayerProfile profile = Bukkit.createPlayerProfile(UUID.randomUUID());
        final PlayerTextures textures = profile.getTextures();
        try {
            textures.setSkin(new URL(url));
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Invalid skin url: " + url, e);
        }
        profile.setTextures(textures);
        skullMeta.setOwnerProfile(profile);
        head.setItemMeta(skullMeta);
        return head;
    }
}
