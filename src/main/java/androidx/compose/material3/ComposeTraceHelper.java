package androidx.compose.material3;

import java.util.Arrays;

/**
 * R8 outline helper of the app's string building (log and debug messages): the concatenations and
 * String.format calls that several call sites shared, written from those call sites.
 */
public final class ComposeTraceHelper {
    private ComposeTraceHelper() {
    }

    /** A builder holding prefix, value and suffix; the caller appends the rest. */
    public static StringBuilder buildWithLong(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /** Same as {@link #buildWithLong}. */
    public static StringBuilder builderWithLong(long value, String prefix, String suffix) {
        return buildWithLong(value, prefix, suffix);
    }

    /** prefix, value and suffix as one string. */
    public static String concatLong(long value, String prefix, String suffix) {
        return buildWithLong(value, prefix, suffix).toString();
    }

    /** A builder holding the five strings in order. */
    public static StringBuilder builderOf(String s1, String s2, String s3, String s4, String s5) {
        return new StringBuilder(s1).append(s2).append(s3).append(s4).append(s5);
    }

    /** The five strings in order as one string. */
    public static String concat(String s1, String s2, String s3, String s4, String s5) {
        return builderOf(s1, s2, s3, s4, s5).toString();
    }

    /**
     * String.format(format, the first count args), as Kotlin's String.format(format, *args) compiles;
     * message is the name its null check reports.
     */
    public static String format(Object[] args, int count, String format, String message) {
        String result = String.format(format, Arrays.copyOf(args, count));
        if (result == null) {
            throw new NullPointerException(message);
        }
        return result;
    }
}
