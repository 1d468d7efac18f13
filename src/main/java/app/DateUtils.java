package app;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

    /** Parses a "yyyy-MM-dd HH:mm:ss" time; null when the text is not one. */
    public static Date parse(String text) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(text, new ParsePosition(0));
    }
}
