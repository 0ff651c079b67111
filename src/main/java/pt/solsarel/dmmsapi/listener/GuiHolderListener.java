package pt.solsarel.dmmsapi.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

import pt.solsarel.dmmsapi.model.holder.GuiHolder;

/**
 * The type Gui holder listener.
 */
public class GuiHolderListener implements Listener {

    /**
     * Hands a click in a menu held by a GuiHolder to that holder's consumer.
     *
     * @param event the event
     */
    @EventHandler
    public void onClick(final InventoryClickEvent event) {
        // The consumer decides whether to cancel the click; other holders are left alone.
        if (event.getInventory().getHolder() instanceof GuiHolder holder && holder.getConsumer() != null) {
            holder.getConsumer().accept(event);
        }
    }
}
