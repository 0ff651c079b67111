package pt.solsarel.dmmsapi.dao;

import java.util.List;
import java.util.Optional;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The type Dao.
 *
 * @param <T> the type parameter
 */
public interface Dao<T> {
    /**
     * Gets by long.
     *
     * @param id the id
     * @return the by long
     */
    Optional<T> getByLong(final long id);

    /**
     * Gets by string.
     *
     * @param name the name
     * @return the by string
     */
    Optional<T> getByString(final String name);

    /**
     * Gets by int.
     *
     * @param id the id
     * @return the by int
     */
    Optional<T> getByInt(final int id);

    /**
     * Gets all.
     *
     * @return the all
     */
    List<T> getAll();

    /**
     * Save.
     *
     * @param t the t
     */
    void save(final T t);

    /**
     * Update.
     *
     * @param t      the t
     * @param params the params
     */
    void update(final T t, final String[] params);

    /**
     * Delete.
     *
     * @param t the t
     */
    void delete(final T t);

    /**
     * Gets plugin.
     *
     * @return the plugin
     */
    JavaPlugin getPlugin();

    /**
     * Run async.
     *
     * @param runnable the runnable
     */
    default void runAsync(Runnable runnable) {
        // Hands the task to the Bukkit scheduler under getPlugin(), off the main server thread.
        // Work that needs the main thread must not run inside it.
        Bukkit.getScheduler().runTaskAsynchronously(getPlugin(), runnable);
    }
}
