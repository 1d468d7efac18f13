// Stands in for kotlinx-coroutines' system property readers (obfuscated names).
package kotlinx.coroutines.internal;

public final class o00Ooo {

    /** The system property, or null when unset or unreadable. */
    public static String OooO0Oo(String name) {
        try {
            return System.getProperty(name);
        } catch (SecurityException e) {
            return null;
        }
    }

    /** A boolean system property, or the default when unset. */
    public static boolean OooO0o0(String name, boolean def) {
        String value = OooO0Oo(name);
        return value == null ? def : Boolean.parseBoolean(value);
    }
}
