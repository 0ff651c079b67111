// Stand-in for the Paper server API: legacy colour code helper.
package org.bukkit;

public final class ChatColor {
    private ChatColor() {
    }

    public static String stripColor(final String input) {
        // Drops each section sign together with the code character after it.
        return input == null ? null : input.replaceAll("§.?", "");
    }
}
