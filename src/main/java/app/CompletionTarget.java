package app;

import java.util.concurrent.atomic.AtomicBoolean;

/** What a flow step completes: completed once, and it stays so. */
public class CompletionTarget {

    private final AtomicBoolean completed = new AtomicBoolean();

    /** True only for the first completion. */
    public boolean complete() {
        return completed.compareAndSet(false, true);
    }

    public boolean isCompleted() {
        return completed.get();
    }
}
