package app;

import configsdk.local.data.store.repository.ConfigRepository;

/**
 * How often each kind of ad may be shown, from the ad config.
 */
public enum AdQuotas {
    REWARD;

    public int getMaxShows() {
        return ConfigRepository.getInstance(AppContext.get()).getAdConfigStore().getDailyLimit();
    }
}
