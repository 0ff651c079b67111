/*
 * Shows two-line titles built from text under a config path, to one player or to every online
 * player, passing the placeholders to ColorUtil.apply for both lines.
 */
package pt.solsarel.dmmsapi.util;

import java.time.Duration;

import net.kyori.adventure.text.TextComponent;
import net.kyori.adventure.title.Title;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import pt.solsarel.dmmsapi.util.message.ColorUtil;
import pt.solsarel.dmmsapi.util.message.Placeholder;

/**
 * The type Title util.
 */
public class TitleUtil {
    /**
     * Must be assigned before title or broadcastTitle runs, since both read it on every call.
     */
    public static FileConfiguration config = null;
    public static void title(final Player player, final String path, final Placeholder... placeholder) {
        if (!config.contains(path)) return;
        final TextComponent line0 = ColorUtil.apply(config.getString(path + ".line-0"), placeholder), line1 = ColorUtil.apply(config.getString(path + ".line-1"), placeholder);
        // The title fades in over 0.5 s, stays for 1.2 s and fades out over 0.5 s.
        player.showTitle(Title.title(line0, line1, Title.Times.times(Duration.ofMillis(500), Duration.ofMillis(1200), Duration.ofMillis(500))));
    }

    public static void broadcastTitle(final String path, final Placeholder... placeholder) {
        if (!config.contains(path)) return;
        // Both lines are built once, and the same components go to each online player.
        final TextComponent line0 = ColorUtil.apply(config.getString(path + ".line-0"), placeholder), line1 = ColorUtil.apply(config.getString(path + ".line-1"), placeholder);
        for (Player player : Bukkit.getOnlinePlayers()) player.showTitle(Title.title(line0, line1, Title.Times.times(Duration.ofMillis(500), Duration.ofMillis(1200), Duration.ofMillis(500))));
    }
}
