package app;

import android.util.Log;

/**
 * Debug log: a message is formatted with its arguments when there are any.
 */
public final class DebugLog {

    private static final Tagged DEFAULT = new Tagged("app");

    public static Tagged tag(String tag) {
        return new Tagged(tag);
    }

    public static void debug(String msg, Object... args) {
        DEFAULT.debug(msg, args);
    }

    public static final class Tagged {
        private final String tag;

        Tagged(String tag) {
            this.tag = tag;
        }

        public void debug(String msg, Object... args) {
            Log.d(tag, args.length == 0 ? msg : String.format(msg, args));
        }
    }
}
