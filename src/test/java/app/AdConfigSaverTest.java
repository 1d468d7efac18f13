/*
 * Robolectric test that starts a local backend, waits for the "app_config" and "ad_config" files
 * to fill, and checks every served config value against its snake_case key there. It also collects
 * everything it hears into one list: the ad page's opened flag, the preference strings named by
 * the served entries, and the callback of a sync made while the server is up. After the server
 * stops, a second sync must add no callback, and the saved items must still parse as a JSON array.
 */
package app;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import androidx.fragment.app.FragmentActivity;
import backend.BackendServer;
import backend.LocalBackend;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import common.storage.prefs.PrefsHelper;
import configsdk.local.data.store.repository.ConfigRepository;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AdConfigSaverTest {
    static HttpServer server;

    /** Before the app starts: the backend up (on BackendServer.PORT: no app to read the resource yet), no earlier app's config. */
    @BeforeClass
    public static void backendUp() throws Exception {
        // Resets the private static singleton by reflection, so getInstance builds fresh stores
        // for this run's context.
        Field instance = ConfigRepository.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        server = BackendServer.start(BackendServer.PORT);
    }

    @Test
    public void startedAppOpensAdPagesAndSavesWhatIsServedSyncCallsBackOnlyOnSuccess() throws Exception {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        List<Object> heard = new ArrayList<>();
        // The opened flag goes into heard first; the expected list needs it ahead of the
        // preference strings.
        AdSdk.ActivityFacade.openPage(activity, "p", (position, opened) -> heard.add(opened));
        SharedPreferences app = activity.getSharedPreferences("app_config", 0), ad = activity.getSharedPreferences("ad_config", 0);
        try {
            // Waits until both files hold their keys before any assertion runs.
            LocalBackend.await(() -> app.contains("config_items") && ad.contains("daily_limit"));
            JsonObject served = JsonParser.parseReader(new FileReader("stubs/backend/config.json")).getAsJsonObject();
            JsonObject config = served.getAsJsonObject("config");
            assertEquals(config.get("adLimit").getAsInt(), AdQuotas.REWARD.getMaxShows());
            // Removing entries keeps them out of the size check. Each entry's key names a string
            // in app_prefs whose value is collected.
            for (JsonElement e : config.remove("entries").getAsJsonArray()) {
                heard.add(PrefsHelper.prefs(activity).getString(e.getAsJsonObject().get("key").getAsString(), null));
            }
            // The stores must also hold adLimit as daily_limit and adInterval as retry_interval,
            // so both copies join the expected set.
            config.add("dailyLimit", config.get("adLimit"));
            config.add("retryInterval", config.get("adInterval"));
            Map<String, Object> stored = new HashMap<>(app.getAll());
            stored.putAll(ad.getAll());
            // config_items is compared as parsed JSON, not text, then removed so the remaining
            // stored keys match config's keys one to one.
            assertEquals(served.get("items"), JsonParser.parseString((String) stored.remove("config_items")));
            assertEquals(config.size(), stored.size());
            for (String key : config.keySet()) {
                // Each camelCase key maps to snake_case, for example adLimit to ad_limit, and both
                // values are compared as strings.
                assertEquals(key, config.get(key).getAsString(), String.valueOf(stored.get(key.replaceAll("([A-Z])", "_$1").toLowerCase())));
            }
            new AdConfigSaver().sync(activity, () -> heard.add("called back"));
            LocalBackend.await(() -> heard.contains("called back"));
        } finally {
            // Stopping the server in finally frees it even when an assertion fails.
            server.stop(0);
        }
        // This sync runs with the server stopped. The final list allows only one "called back", so
        // its callback must not fire.
        new AdConfigSaver().sync(activity, () -> heard.add("called back"));
        LocalBackend.await(() -> false);
        heard.add(JsonParser.parseString(app.getString("config_items", null)).isJsonArray());
        // The order reflects when each item was added: opened flag, two entry strings, the
        // successful sync's callback, then the JSON-array check.
        assertEquals(Arrays.asList(true, "Beijing", "metric", "called back", true), heard);
    }
}
