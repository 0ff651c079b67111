/*
 * Checks that the Dao interface's runAsync runs its task on a thread other than the caller's. It
 * uses a minimal Dao whose queries return fixed values.
 */
package pt.solsarel.dmmsapi.dao;

import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;

import org.bukkit.plugin.java.JavaPlugin;

class DaoTest {

    /** A plugin's own Dao, as a plugin writes it: only the plugin matters here. */
    private static final class NameDao implements Dao<String> {
        private final JavaPlugin plugin = new JavaPlugin() { };

        public Optional<String> getByLong(final long id) { return Optional.empty(); }
        public Optional<String> getByString(final String name) { return Optional.of(name); }
        public Optional<String> getByInt(final int id) { return Optional.empty(); }
        public List<String> getAll() { return List.of(); }
        public void save(final String s) { }
        public void update(final String s, final String[] params) { }
        public void delete(final String s) { }
        public JavaPlugin getPlugin() { return plugin; }
    }

    @Test
    void runAsyncRunsTheTaskOffTheCallingThread() throws InterruptedException {
        // The reference hands the worker's thread back to the test thread. The latch lets the test
        // wait until the task has run.
        final AtomicReference<Thread> ranOn = new AtomicReference<>();
        final CountDownLatch done = new CountDownLatch(1);
        new NameDao().runAsync(() -> {
            ranOn.set(Thread.currentThread());
            done.countDown();
        });
        // await gives false if the task has not run within five seconds, which fails the test
        // instead of hanging it.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotSame(Thread.currentThread(), ranOn.get());
    }
}
