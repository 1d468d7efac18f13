/*
 * Writes messages to LogWriter under one tag decoded once when the class loads. The Format
 * variants build the text with MessageFormat first, so placeholders are {0}, {1} and so on, and a
 * single quote starts quoted text.
 */
package app;

import java.text.MessageFormat;

public class Logger {

    private static final String TAG = StringDecoder.decode("");


    public static final void log(final String message) {
        LogWriter.info(TAG, message);
    }

    public static final void logFormat(final String pattern, final Object... args) {
        log(MessageFormat.format(pattern, args));
    }

    public static final void logError(final Throwable e) {
        LogWriter.error(TAG, e);
    }

    public static final void logWarning(final String message) {
        LogWriter.warn(TAG, message);
    }

    public static final void logWarningFormat(final String pattern, final Object... args) {
        logWarning(MessageFormat.format(pattern, args));
    }
}
