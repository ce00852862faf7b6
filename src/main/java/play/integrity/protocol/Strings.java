package play.integrity.protocol;

/**
 * Message helper for the parcel checks: the text followed by the number.
 */
public final class Strings {
    private Strings() {
    }

    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}
