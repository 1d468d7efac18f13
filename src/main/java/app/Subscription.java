package app;

/** A link to a running stream that can be cut. */
public interface Subscription {
    void unsubscribe();

    boolean isUnsubscribed();
}
