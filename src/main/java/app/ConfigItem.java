package app;

/**
 * One item of the remote config list, kept as JSON in the app config store.
 */
public class ConfigItem {
    private int id;
    private String title;
    private String url;
    private String icon;
}
