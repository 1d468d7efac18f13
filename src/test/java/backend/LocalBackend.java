package backend;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import app.AppContext;
import com.androidweather.projects.happy.R;
import com.sun.net.httpserver.HttpServer;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts the backend replacement on the configured port and waits for main-thread answers. */
public final class LocalBackend {

    public static HttpServer start() throws Exception {
        return BackendServer.start(Uri.parse(AppContext.get().getString(R.string.backend_base_url)).getPort());
    }

    /** Runs the main looper (advancing its clock) until done, for at most about five seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
