// Stand-in for the Paper server API: runs plugin tasks.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    public void runTaskAsynchronously(final Plugin plugin, final Runnable task) {
        // No server thread here: each async task gets a thread of its own.
        new Thread(task, "async-task-" + plugin).start();
    }
}
