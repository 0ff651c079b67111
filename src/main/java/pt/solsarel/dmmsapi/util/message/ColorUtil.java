/*
 * Converts chat text between MiniMessage strings, Adventure components and legacy colour-code
 * strings. Placeholders are substituted into the raw string first, and MiniMessage then parses the
 * result. The other methods chain these conversions, using '§' codes when writing legacy text out
 * and '&' codes when reading legacy text in.
 */
package pt.solsarel.dmmsapi.util.message;

import java.util.List;
import java.util.stream.Collectors;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextComponent;
import net.kyori.adventure.text.minimessage.MiniMessage;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

import org.bukkit.ChatColor;

public class ColorUtil {

    private static final MiniMessage MM = MiniMessage.miniMessage();

    /**
     * Placeholders run in the given order before parsing, so any MiniMessage tags inside their
     * values are parsed too.
     */
    public static TextComponent apply(String message, Placeholder... placeholders) {
        for (Placeholder placeholder : placeholders) {
            message = placeholder.apply(message);
        }

        // "<!i>" turns off italics by default
        return (TextComponent) MM.deserialize("<!i>" + message);
    }

    public static List<Component> apply(List<String> messages, Placeholder... placeholders) {
        return messages.stream().map(s -> apply(s, placeholders)).collect(Collectors.toList());
    }

    public static String applyToLegacy(String message, Placeholder... placeholders) {
        return legacy(apply(message, placeholders));
    }

    public static String legacy(Component message) {
        return LegacyComponentSerializer.legacySection().serialize(message);
    }

    /**
     * Only '&' codes are read, so a string produced by legacy(), which uses '§', keeps its codes
     * as plain text.
     */
    public static Component legacyToComponent(String legacy) {
        return LegacyComponentSerializer.legacyAmpersand().deserialize(legacy);
    }

    /**
     * Colour is removed by rendering the component to '§' codes and then letting Bukkit strip
     * those codes.
     */
    public static String strip(Component message) {
        return ChatColor.stripColor(legacy(message));
    }

    public static String from(Component component) {
        return MM.serialize(component);
    }

    public static String stringWithLegacyToMiniMessageString(String string) {
        return from(legacyToComponent(string));
    }

    public static String componentToStringWithLegacyToMiniMessageString(Component component) {
        // '&' codes, so that legacyToComponent reads the component's own colours back as tags
        return stringWithLegacyToMiniMessageString(LegacyComponentSerializer.legacyAmpersand().serialize(component));
    }
}
