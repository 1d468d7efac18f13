/*
 * Runs backend GET requests on a new thread for each call and hands the parsed {status, msg, data}
 * answer back to a ResultCallback on the main thread. The one shared instance owns one
 * ConfigService, which builds its requests through get, and one Gson that turns the data field
 * into the caller's type. A network, parse or missing-status failure comes back through the same
 * callback as status -1, with the exception's text as the message. Callers therefore handle errors
 * and answers on one path.
 */
package app;

import android.content.Context;

import com.androidweather.projects.happy.R;
import com.application.core.base.app.AppHolder;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The backend client: GET requests to the base URL of the backend_base_url resource, answered
 * as {status, msg, data} JSON. Requests run off the main thread; callbacks come on the main thread.
 */
public final class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();

    private final ConfigService configService = new ConfigService(this);
    private final Gson gson = new Gson();

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public ConfigService getConfigService() {
        return configService;
    }

    /**
     * The path is appended to the resource string as it is, with no separator added, so the slash
     * between them must come from one of the two.
     */
    public <T> void get(Context context, String path, final Type type, final ResultCallback<T> callback) {
        final String url = context.getString(R.string.backend_base_url) + path;
        new Thread(() -> {
            int status;
            String msg;
            T data = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    // A body that is not a JSON object, or one with no status key, throws here and
                    // ends in the status -1 branch below.
                    JsonObject body = JsonParser.parseReader(reader).getAsJsonObject();
                    status = body.get("status").getAsInt();
                    JsonElement message = body.get("msg");
                    msg = message == null || message.isJsonNull() ? null : message.getAsString();
                    // Only status 0 decodes data. For any other status, data stays null and only
                    // the message is passed on.
                    if (status == 0) {
                        data = gson.fromJson(body.get("data"), type);
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                // -1 marks a local failure, such as no connection, a 5 s timeout or an unreadable
                // body, as against a status that the backend sent.
                status = -1;
                msg = String.valueOf(e);
            }
            // These are copied into final locals because the lambda posted to the main thread
            // cannot capture the reassigned variables.
            final int finalStatus = status;
            final String finalMsg = msg;
            final T finalData = data;
            AppHolder.getAppExecutors().mainThread().execute(() -> callback.onCallback(finalStatus, finalMsg, finalData));
        }, "ApiClient").start();
    }
}
