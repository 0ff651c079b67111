package pt.solsarel.dmmsapi.model.holder;

import java.util.function.Consumer;

import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/**
 * The type Gui holder.
 */
public class GuiHolder implements InventoryHolder {
    /**
     * Carries a click handler and a name for inventories created with it as holder.
     */
    private Consumer<InventoryClickEvent> consumer;
    private String name;

    @Override
    public Inventory getInventory() {
        // Holds no reference back to its inventory, so this always returns null.
        return null;
    }

    /**
     * Gets consumer.
     *
     * @return the consumer
     */
    public Consumer<InventoryClickEvent> getConsumer() {
        return consumer;
    }

    /**
     * Gets name.
     *
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Instantiates a new Gui holder.
     *
     * @param consumer the consumer
     * @param name     the name
     */
    public GuiHolder(Consumer<InventoryClickEvent> consumer, String name) {
        this.consumer = consumer;
        this.name = name;
    }
}
