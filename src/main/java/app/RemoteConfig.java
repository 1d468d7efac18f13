/*
 * Holds the remote config as Gson fills it from the backend's data field, matching each JSON key
 * to a field of the same name. A missing key leaves an int at 0, a boolean false, and a string or
 * the entry list null, so callers must read a null list as no entries. The class has only getters,
 * so its values come from deserialisation alone.
 */
package app;

import java.util.List;

/**
 * The remote config: app settings, ad settings and free key/value entries.
 */
public class RemoteConfig {
    private int openMode;
    private int showCount;
    private int showInterval;
    private int startDelay;
    private String entryUrl;
    private String entryIcon;
    private String entryTitle;
    private int entryStyle;
    private int configVersion;
    /**
     * This is false when the key is missing, so ads stay off unless the config turns them on.
     */
    private boolean adEnabled;
    private int adInterval;
    private int adLimit;
    private int adDelay;
    private String adSource;
    private String adPosition;
    private int adStyle;
    private int adTimeout;
    private int adPriority;
    private List<ConfigEntry> entries;

    public int getOpenMode() { return openMode; }
    public int getShowCount() { return showCount; }
    public int getShowInterval() { return showInterval; }
    public int getStartDelay() { return startDelay; }
    public String getEntryUrl() { return entryUrl; }
    public String getEntryIcon() { return entryIcon; }
    public String getEntryTitle() { return entryTitle; }
    public int getEntryStyle() { return entryStyle; }
    public int getConfigVersion() { return configVersion; }
    public boolean getAdEnabled() { return adEnabled; }
    public int getAdInterval() { return adInterval; }
    public int getAdLimit() { return adLimit; }
    public int getAdDelay() { return adDelay; }
    public String getAdSource() { return adSource; }
    public String getAdPosition() { return adPosition; }
    public int getAdStyle() { return adStyle; }
    public int getAdTimeout() { return adTimeout; }
    public int getAdPriority() { return adPriority; }
    public List<ConfigEntry> getEntries() { return entries; }
}
