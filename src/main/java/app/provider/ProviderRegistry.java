package app.provider;

public final class ProviderRegistry {

    /** Gives a value when called. */
    public interface Provider {
        Object call();
    }

    /** The value a provider gives when it has nothing of its own. */
    public static final class Defaults {
        private static final Object DEFAULT_VALUE = new Object();

        public static Object defaultValue() {
            return DEFAULT_VALUE;
        }
    }
}
