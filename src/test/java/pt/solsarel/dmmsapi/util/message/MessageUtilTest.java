/*
 * Tests MessageUtil, SoundsUtil and TitleUtil, each reading paths from its own static config. With
 * play-sound and play-title set, sendMessage also plays the sound and shows the title found at the
 * same path in the other two configs. The configure step resets those two configs before each
 * test, while each test sets MessageUtil's own, so all three are known at the start. Players come
 * from the in-memory server and record what reaches them.
 */
package pt.solsarel.dmmsapi.util.message;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.title.Title;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

import pt.solsarel.dmmsapi.util.SoundsUtil;
import pt.solsarel.dmmsapi.util.TitleUtil;

class MessageUtilTest {
    /**
     * Each entry of the list is sent as its own line.
     */
    private static final String MESSAGES = """
            welcome: ["<green>Hi %player%", "Enjoy"]
            """;

    private static FileConfiguration config(final String yaml) {
        return YamlConfiguration.loadConfiguration(new StringReader(yaml));
    }

    private static List<String> text(final List<Component> messages) {
        return messages.stream().map(ColorUtil::strip).toList();
    }

    private static String titleText(final Title title) {
        return ColorUtil.strip(title.title()) + "/" + ColorUtil.strip(title.subtitle());
    }

    @BeforeEach
    void configure() {
        // A path's sound plays with the volume and pitch under sound-options, 0.5 and 2 here.
        SoundsUtil.config = config("welcome: UI_BUTTON_CLICK\nsound-options: {volume: 0.5, pitch: 2}");
        // line-0 becomes the title, with %player% filled, and line-1 the subtitle.
        TitleUtil.config = config("welcome: {line-0: \"Hello %player%\", line-1: Welcome}");
    }

    @Test
    void sendMessageWithSoundAndTitle() {
        MessageUtil.config(config("play-sound: true\nplay-title: true\n" + MESSAGES));
        final Player player = Bukkit.joinPlayer("Ana");
        MessageUtil.sendMessage(player, "welcome", new Placeholder("player", "Ana"));
        assertEquals(List.of("Hi Ana", "Enjoy"), text(player.getMessages()));
        assertEquals(List.of(new Player.PlayedSound(Sound.UI_BUTTON_CLICK, 0.5f, 2f)), player.getSounds());
        assertEquals("Hello Ana/Welcome", titleText(player.getTitles().get(0)));
    }

    @Test
    void sendMessageToConsoleUnknownPathNullSenderAndWithEffectsOff() {
        MessageUtil.config(config("play-sound: true\nplay-title: true\n" + MESSAGES));
        final List<Component> consoleLines = new ArrayList<>();
        // A sender that only records lines shows that non-player senders get the messages too.
        final CommandSender console = new CommandSender() {
            public String getName() {
                return "CONSOLE";
            }

            public void sendMessage(final Component message) {
                consoleLines.add(message);
            }
        };
        MessageUtil.sendMessage(console, "welcome", new Placeholder("player", "you"));
        assertEquals(List.of("Hi you", "Enjoy"), text(consoleLines));
        // A null sender is accepted without an exception.
        MessageUtil.sendMessage(null, "welcome");
        final Player player = Bukkit.joinPlayer("Bea");
        // An unknown path sends nothing.
        MessageUtil.sendMessage(player, "goodbye");
        assertTrue(player.getMessages().isEmpty());

        // Without the play-sound and play-title keys, only the lines go out.
        MessageUtil.config(config(MESSAGES));
        MessageUtil.sendMessage(player, "welcome", new Placeholder("player", "Bea"));
        assertEquals(List.of("Hi Bea", "Enjoy"), text(player.getMessages()));
        assertTrue(player.getSounds().isEmpty());
        assertTrue(player.getTitles().isEmpty());
    }

    @Test
    void broadcastsReachEveryOnlinePlayer() {
        MessageUtil.config(config(MESSAGES));
        // Players from other tests stay online on the shared server, so each player checks only
        // its own records.
        final List<Player> players = List.of(Bukkit.joinPlayer("Cid"), Bukkit.joinPlayer("Dora"));
        MessageUtil.broadcast("welcome", new Placeholder("player", "all"));
        TitleUtil.broadcastTitle("welcome", new Placeholder("player", "all"));
        for (Player player : players) {
            assertEquals(List.of("Hi all", "Enjoy"), text(player.getMessages()));
            assertEquals("Hello all/Welcome", titleText(player.getTitles().get(0)));
        }
    }

    @Test
    void soundsAndTitlesByPath() {
        final Player player = Bukkit.joinPlayer("Eli");
        SoundsUtil.playSound(player, "welcome");
        // Unknown paths play and show nothing, so only one sound and one title are recorded.
        SoundsUtil.playSound(player, "unknown");
        TitleUtil.title(player, "welcome", new Placeholder("player", "Eli"));
        TitleUtil.title(player, "unknown");
        assertEquals(List.of(new Player.PlayedSound(Sound.UI_BUTTON_CLICK, 0.5f, 2f)), player.getSounds());
        assertEquals(1, player.getTitles().size());
        assertEquals("Hello Eli/Welcome", titleText(player.getTitles().get(0)));
    }
}
