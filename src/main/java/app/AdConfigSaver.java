/*
 * Pulls remote configuration from the network and saves it into the config repository's app and ad
 * stores and into plain preferences. sync starts two independent fetches. The first fetch hands a
 * successful RemoteConfig to saveConfig and then runs the caller's callback. The second stores the
 * ConfigItem list directly. Nothing orders the two fetches, so the callback may run before or
 * after the item list is saved, and it never runs when the config fetch fails.
 */
package app;

import android.content.Context;

import common.storage.prefs.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import configsdk.local.data.store.repository.AdConfigStore;
import configsdk.local.data.store.repository.AppConfigStore;
import configsdk.local.data.store.repository.ConfigRepository;

public class AdConfigSaver {
    public final String TAG = AdConfigSaver.class.getSimpleName();

    /**
     * Copies each field of the config into the matching store setter. Any exception from a setter
     * or a preference write is caught and printed, so values written before the failure stay saved
     * and the rest are skipped.
     */
    private void saveConfig(Context context, RemoteConfig config) {
        try {
            // 保存应用配置
            AppConfigStore appConfigStore = ConfigRepository.getInstance(context).getAppConfigStore();
            appConfigStore.setOpenMode(config.getOpenMode());
            appConfigStore.setShowCount(config.getShowCount());
            appConfigStore.setShowInterval(config.getShowInterval());
            appConfigStore.setStartDelay(config.getStartDelay());
            appConfigStore.setEntryUrl(config.getEntryUrl());
            appConfigStore.setEntryIcon(config.getEntryIcon());
            appConfigStore.setEntryTitle(config.getEntryTitle());
            appConfigStore.setEntryStyle(config.getEntryStyle());
            appConfigStore.setConfigVersion(config.getConfigVersion());

            // 保存广告配置
            AdConfigStore adConfigStore = ConfigRepository.getInstance(context).getAdConfigStore();
            adConfigStore.setAdEnabled(config.getAdEnabled());
            adConfigStore.setAdInterval(config.getAdInterval());
            adConfigStore.setAdLimit(config.getAdLimit());
            adConfigStore.setAdDelay(config.getAdDelay());
            adConfigStore.setAdSource(config.getAdSource());
            adConfigStore.setAdPosition(config.getAdPosition());
            adConfigStore.setAdStyle(config.getAdStyle());
            adConfigStore.setAdTimeout(config.getAdTimeout());
            adConfigStore.setAdPriority(config.getAdPriority());
            // Daily limit and retry interval have no fields of their own here; they take the same
            // ad limit and ad interval values stored just above.
            adConfigStore.setDailyLimit(config.getAdLimit());
            adConfigStore.setRetryInterval(config.getAdInterval());

            List<ConfigEntry> entries = config.getEntries();
            // Each entry is written under its own key, so a key repeated in the list ends with its
            // last value; a null or empty list writes nothing.
            if (entries != null && entries.size() > 0) {
                for (ConfigEntry entry : entries) {
                    PrefsHelper.putString(context, entry.getKey(), entry.getValue());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sync(final Context context, final Runnable callback) {
        // 拉取远程配置，成功后保存
        ApiClient.getInstance().getConfigService().fetchRemoteConfig(context, new ResultCallback<RemoteConfig>() {
            @Override
            public void onCallback(int status, String msg, RemoteConfig data) {
                // Success means status 0 with non-null data; any other result saves nothing and
                // skips the callback.
                if (status == 0 && data != null) {
                    saveConfig(context, data);
                    if (callback != null) {
                        callback.run();
                    }
                }
            }
        });

        // 拉取远程配置列表并保存
        ApiClient.getInstance().getConfigService().fetchConfigItems(context, new ResultCallback<ArrayList<ConfigItem>>() {
            @Override
            public void onCallback(int status, String msg, ArrayList<ConfigItem> data) {
                // The item list is saved only on status 0 with non-null data, and no callback is
                // signalled for this fetch.
                if (status == 0 && data != null) {
                    ConfigRepository.getInstance(context).getAppConfigStore().setConfigItems(data);
                }
            }
        });
    }
    
}
