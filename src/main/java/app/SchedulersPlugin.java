/*
 * Holds one process-wide SchedulersHook in an AtomicReference. getSchedulersHook fills in the
 * default on first read, registerSchedulersHook installs a custom hook only while none is set, and
 * reset clears the slot. Because reading also fills the slot, registering after any get fails
 * until reset is called.
 */
package app;

import androidx.annotation.VisibleForTesting;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 作用：调度器插件的单例，管理调度器钩子
 */
public final class SchedulersPlugin {
    // 单例对象
    private static final SchedulersPlugin INSTANCE = new SchedulersPlugin();
    // 线程安全管理调度器
    private final AtomicReference<SchedulersHook> schedulersHook = new AtomicReference<SchedulersHook>();


    /**
     * 作用：获得调度器插件单例对象
     */
    public static SchedulersPlugin getInstance() {
        return INSTANCE;
    }

    /**
     * @Description: 获取调度器钩子，未注册时使用默认实例
     */
    public SchedulersHook getSchedulersHook() {
        // 如果没有创建
        if (schedulersHook.get() == null) {
            // compareAndSet keeps a concurrent registration from being overwritten; if another
            // thread wins, its hook is what the next line returns.
            schedulersHook.compareAndSet(null, SchedulersHook.getDefaultInstance());
        }
        return schedulersHook.get();
    }


    /**
     * 作用：注册调度器策略，已注册过则抛出 IllegalStateException
     */
    public void registerSchedulersHook(SchedulersHook strategy) {
        // Fails if any hook, including the lazily set default, is already present.
        if (!schedulersHook.compareAndSet(null, strategy)) {
            throw new IllegalStateException("Another strategy was already registered: " + schedulersHook.get());
        }
    }

    //Reset the SchedulersHook.
    //作用，目的是重置调度器，使其为空
    @VisibleForTesting
    public void reset() {
        // After reset, the next get installs the default again and a new register succeeds.
        schedulersHook.set(null);
    }
}
