/*
 * Tests ColorUtil's conversions among MiniMessage strings, legacy § and & codes and components.
 * Also tests Placeholder substitution and DateFormat's output.
 */
package pt.solsarel.dmmsapi.util.message;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.GregorianCalendar;
import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;
import net.kyori.adventure.text.format.TextDecoration;

import org.junit.jupiter.api.Test;

class ColorUtilTest {

    @Test
    void formatsMiniMessageAndLegacyText() {
        final Component line = ColorUtil.apply("<red>Hi %who%", new Placeholder("who", "Bo"));
        assertEquals("Hi Bo", ColorUtil.strip(line));
        // apply sets italic to FALSE explicitly rather than leaving it unset, which is why from()
        // below gives "<!italic><red>Hi".
        assertEquals(TextDecoration.State.FALSE, line.decoration(TextDecoration.ITALIC));
        assertEquals(List.of("a 1", "b 1"), ColorUtil.apply(List.of("a %n%", "b %n%"), new Placeholder("n", 1)).stream().map(ColorUtil::strip).toList());
        assertEquals("§cHi", ColorUtil.applyToLegacy("<red>Hi"));
        assertEquals("§cHi", ColorUtil.legacy(Component.text("Hi", NamedTextColor.RED)));
        assertEquals(Component.text("Hi", NamedTextColor.RED), ColorUtil.legacyToComponent("&cHi"));
        assertEquals("<!italic><red>Hi", ColorUtil.from(ColorUtil.apply("<red>Hi")));
        assertEquals("<red>Hi", ColorUtil.stringWithLegacyToMiniMessageString("&cHi"));
        // A component holding &c text and a red component both come out as the same MiniMessage
        // string.
        assertEquals("<red>Hi", ColorUtil.componentToStringWithLegacyToMiniMessageString(Component.text("&cHi")));
        assertEquals("<red>Hi", ColorUtil.componentToStringWithLegacyToMiniMessageString(Component.text("Hi", NamedTextColor.RED)));
        // Every occurrence of the token is replaced.
        assertEquals("x and x", new Placeholder("a", "x").apply("%a% and %a%"));
    }

    @Test
    void formatsDates() {
        // Month 0 is January, so this is 5 January 2024 at 15:30. format writes that time as 03:30
        // followed by further text, while formatSign gives only the date.
        final GregorianCalendar date = new GregorianCalendar(2024, 0, 5, 15, 30);
        assertTrue(DateFormat.format(date.getTimeInMillis()).startsWith("05-01-2024 at 03:30 "));
        assertEquals(DateFormat.format(date.getTimeInMillis()), DateFormat.format(date.getTime()));
        assertEquals("05-01-2024", DateFormat.formatSign(date.getTimeInMillis()));
    }
}
