// Stand-in for the Paper server API: a head's meta: its owner and owner profile.
package org.bukkit.inventory.meta;

import org.bukkit.OfflinePlayer;
import org.bukkit.profile.PlayerProfile;

public class SkullMeta extends ItemMeta {
    private OfflinePlayer owningPlayer;
    private PlayerProfile ownerProfile;

    /** Copies the given meta, and its owner when it is a head's. */
    public SkullMeta(final ItemMeta from) {
        super(from);
        if (!(from instanceof SkullMeta skull)) return;
        owningPlayer = skull.owningPlayer;
        ownerProfile = skull.ownerProfile;
    }

    public boolean setOwningPlayer(final OfflinePlayer owner) {
        owningPlayer = owner;
        return true;
    }

    public OfflinePlayer getOwningPlayer() {
        return owningPlayer;
    }

    public void setOwnerProfile(final PlayerProfile profile) {
        ownerProfile = profile;
    }

    public PlayerProfile getOwnerProfile() {
        return ownerProfile;
    }
}
