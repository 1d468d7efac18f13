/*
 * Checks that DefaultProvider's call returns the very instance that
 * ProviderRegistry.Defaults.defaultValue gives, compared by identity.
 */
package app.provider;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultProviderTest {

    @Test
    public void givesRegistryDefault() {
        assertSame(ProviderRegistry.Defaults.defaultValue(), DefaultProvider.INSTANCE.call());
    }
}
