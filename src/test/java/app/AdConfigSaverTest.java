package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import backend.LocalBackend;
import com.sun.net.httpserver.HttpServer;
import common.storage.prefs.PrefsHelper;
import configsdk.local.data.store.repository.ConfigRepository;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdConfigSaverTest {

    @Test
    public void syncSavesAllAndCallsBackOnlyWhenTheFetchSucceeds() throws Exception {
        Context context = AppContext.get();
        // the repository singleton may hold an earlier test's application
        Field instance = ConfigRepository.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        int[] calls = {0};
        new AdConfigSaver().sync(context, () -> calls[0]++);
        LocalBackend.await(() -> false);
        assertEquals(0, calls[0]);
        assertTrue(context.getSharedPreferences("app_config", 0).getAll().isEmpty());
        assertTrue(context.getSharedPreferences("ad_config", 0).getAll().isEmpty());
        assertTrue(PrefsHelper.prefs(context).getAll().isEmpty());

        HttpServer server = LocalBackend.start();
        try {
            new AdConfigSaver().sync(context, () -> calls[0]++);
            LocalBackend.await(() -> calls[0] == 1 && context.getSharedPreferences("app_config", 0).contains("config_items"));
        } finally {
            server.stop(0);
        }
        assertEquals(1, calls[0]);
        assertEquals(10, context.getSharedPreferences("app_config", 0).getAll().size());
        assertEquals(11, context.getSharedPreferences("ad_config", 0).getAll().size());
        assertEquals(5, ConfigRepository.getInstance(context).getAdConfigStore().getDailyLimit());
        assertEquals("Beijing", PrefsHelper.prefs(context).getString("city", null));
    }
}
