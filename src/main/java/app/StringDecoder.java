package app;

/**
 * Decoder of the app's hidden string literals. The literals stay hidden: the argument is handed
 * back as it is.
 */
public final class StringDecoder {

    public static String decode(String text) {
        return text;
    }
}
