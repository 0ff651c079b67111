// Stand-in for the Paper server API: a handful of item types.
package org.bukkit;

public enum Material {
    AIR, STONE, PAPER, ARROW, BARRIER, CHEST, DIAMOND, PLAYER_HEAD,
    GRAY_STAINED_GLASS_PANE, BLACK_STAINED_GLASS_PANE
}
