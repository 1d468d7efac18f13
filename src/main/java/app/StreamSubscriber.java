package app;

import java.util.ArrayList;
import java.util.List;

/**
 * An observer that holds the subscriptions of its stream and cuts them all when unsubscribed.
 * Made over another subscriber, it shares that one's subscriptions and requests.
 */
public abstract class StreamSubscriber<T> implements Observer<T>, Subscription {

    private final StreamSubscriber<?> shared;
    private volatile List<Subscription> subscriptions = new ArrayList<Subscription>();

    protected StreamSubscriber() {
        this(null);
    }

    protected StreamSubscriber(StreamSubscriber<?> shared) {
        this.shared = shared;
    }

    public final void add(Subscription s) {
        if (shared != null) {
            shared.add(s);
            return;
        }
        synchronized (this) {
            if (subscriptions != null) {
                subscriptions.add(s);
                return;
            }
        }
        s.unsubscribe();
    }

    @Override
    public final void unsubscribe() {
        if (shared != null) {
            shared.unsubscribe();
            return;
        }
        List<Subscription> list;
        synchronized (this) {
            list = subscriptions;
            subscriptions = null;
        }
        if (list != null) {
            for (Subscription s : list) {
                s.unsubscribe();
            }
        }
    }

    @Override
    public final boolean isUnsubscribed() {
        return shared != null ? shared.isUnsubscribed() : subscriptions == null;
    }

    /** Called before the stream starts. */
    public void onStart() {
    }

    /** Asks for n more values; the sources here push without limits, so it only goes up the shared chain. */
    protected final void request(long n) {
        if (shared != null) {
            shared.request(n);
        }
    }
}
