package app;

/**
 * One key and value of the remote config, kept in the app preferences.
 */
public class ConfigEntry {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
