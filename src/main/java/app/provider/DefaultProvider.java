/*
 * Singleton provider whose call returns the registry's shared default value.
 */
package app.provider;

public final class DefaultProvider implements ProviderRegistry.Provider {
    public static final DefaultProvider INSTANCE = new DefaultProvider();

    /**
     * Repeats the simple name, so DefaultProvider becomes DefaultProviderDefaultProvider; an empty
     * name comes back unchanged.
     */
    private String doubleSimpleName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName.concat(simpleName);
    }

    public final Object call() {
        return ProviderRegistry.Defaults.defaultValue();
    }

    public void idle() {
        for (int i = 0; i < 6; i++) {
        }
    }
}
