/*
 * Wraps the backend's two config requests over the shared ApiClient: the remote config object from
 * "config" and the list of config items from "config/items", each answered on the main thread.
 */
package app;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The backend's config calls.
 */
public class ConfigService {
    private final ApiClient client;

    ConfigService(ApiClient client) {
        this.client = client;
    }

    public void fetchRemoteConfig(Context context, ResultCallback<RemoteConfig> callback) {
        client.get(context, "config", RemoteConfig.class, callback);
    }

    public void fetchConfigItems(Context context, ResultCallback<ArrayList<ConfigItem>> callback) {
        // A TypeToken subclass keeps the generic list type, which erasure would strip from a class
        // literal, so Gson builds ConfigItem elements.
        client.get(context, "config/items", new TypeToken<ArrayList<ConfigItem>>() { }.getType(), callback);
    }
}
