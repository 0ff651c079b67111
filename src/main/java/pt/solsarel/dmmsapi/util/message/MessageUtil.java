/*
 * Sends configured messages. Each path names a list of lines in the stored FileConfiguration, and
 * every line has its placeholders replaced and is parsed by ColorUtil before going to one sender
 * or to the whole server. config() must be called first, because every method reads the stored
 * configuration.
 */
package pt.solsarel.dmmsapi.util.message;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import pt.solsarel.dmmsapi.util.SoundsUtil;
import pt.solsarel.dmmsapi.util.TitleUtil;

public class MessageUtil {

    private static FileConfiguration config;

    public static void sendMessage(final CommandSender sender, final String path, final Placeholder... placeholders) {
        if (sender == null)
            return;

        final FileConfiguration config = getConfig();

        // An absent path sends nothing and also skips the sound and the title.
        if (!config.contains(path))
            return;

        // Sound and title go only to players, so a console sender gets just the text lines.
        if (sender instanceof Player player) {
            if (isSendSound()) {
                SoundsUtil.playSound(player, path);
            }
            if (isTitle()) {
                TitleUtil.title(player, path, placeholders);
            }
        }

        for (String s : config.getStringList(path)) {
            for (Placeholder placeholder : placeholders) {
                s = placeholder.apply(s);
            }

            sender.sendMessage(ColorUtil.apply(s));
        }
    }

    public static void broadcast(final String path, final Placeholder... placeholders) {
        final FileConfiguration config = getConfig();

        if (!config.contains(path))
            return;

        for (String s : config.getStringList(path)) {
            for (Placeholder placeholder : placeholders) {
                s = placeholder.apply(s);
            }

            Bukkit.broadcast(ColorUtil.apply(s));
            // The title check sits inside the line loop, so a three-line message broadcasts the
            // title three times.
            if (isTitle()) {
                TitleUtil.broadcastTitle(path, placeholders);
            }
        }
    }

    public static void config(final FileConfiguration config) {
        MessageUtil.config = config;
    }

    protected static FileConfiguration getConfig() {
        return config;
    }

    /**
     * getBoolean returns false when the key is absent, so titles and sounds stay off unless they
     * are enabled.
     */
    private static boolean isTitle() {
        return getConfig().getBoolean("play-title");
    }

    private static boolean isSendSound() {
        return getConfig().getBoolean("play-sound");
    }
}
