package app;

import java.text.DateFormat;
import java.util.Date;

public final class DateFormatter {

    /** The date in the given format; "" for no date. */
    public static String format(Date date, DateFormat format) {
        return date == null ? "" : format.format(date);
    }
}
