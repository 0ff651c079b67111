// Stand-in for the Paper server API: a handful of sounds.
package org.bukkit;

public enum Sound {
    UI_BUTTON_CLICK, ENTITY_EXPERIENCE_ORB_PICKUP
}
