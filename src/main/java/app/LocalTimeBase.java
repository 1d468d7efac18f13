package app;

public abstract class LocalTimeBase extends PartialBase {

    private static final long serialVersionUID = 276453175381783L;

    /**
     * Gets the local millisecond instant.
     * @return the millisecond instant
     */
    public abstract long getLocalMillis();
}
