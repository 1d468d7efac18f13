package app;

/** Hook that SchedulersPlugin hands out; the default instance changes nothing. */
public class SchedulersHook {

    private static final SchedulersHook DEFAULT_INSTANCE = new SchedulersHook();

    public static SchedulersHook getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
