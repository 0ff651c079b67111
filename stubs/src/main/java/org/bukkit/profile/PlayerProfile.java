// Stand-in for the Paper server API: a player's id and textures.
package org.bukkit.profile;

import java.util.UUID;

public class PlayerProfile {
    private final UUID uniqueId;
    private PlayerTextures textures = new PlayerTextures();

    /** Made by Bukkit.createPlayerProfile. */
    public PlayerProfile(final UUID uniqueId) {
        this.uniqueId = uniqueId;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public PlayerTextures getTextures() {
        return textures;
    }

    public void setTextures(final PlayerTextures textures) {
        this.textures = textures;
    }
}
