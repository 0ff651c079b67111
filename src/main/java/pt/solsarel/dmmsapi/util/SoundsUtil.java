/*
 * Plays a sound to one player, named by a config path, with shared volume and pitch read from
 * sound-options.
 */
package pt.solsarel.dmmsapi.util;

import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * The type Sounds util.
 */
public class SoundsUtil {
    /**
     * Must be assigned before any playSound call.
     */
    public static FileConfiguration config = null;

    public static void playSound(Player player, String path) {
        if (!config.contains(path)) return;
        player.playSound(player.getLocation(), Sound.valueOf(config.getString(path)), (float) config.getDouble("sound-options.volume"), (float) config.getDouble("sound-options.pitch"));
    }
}
