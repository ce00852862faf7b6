package androidx.appcompat.view.menu;

import androidx.compose.runtime.Composer;

/**
 * R8 outline helper shared by the app's log messages and one composable: string concatenations and
 * the start-two-groups-then-remember sequence, written from the call sites.
 */
public final class ComposeLayoutHelper {
    private ComposeLayoutHelper() {
    }

    /** prefix followed by value. */
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    /** prefix followed by value. */
    public static String appendLong(long value, String prefix) {
        return prefix + value;
    }

    /** prefix followed by value. */
    public static String concatWithLong(long value, String prefix) {
        return prefix + value;
    }

    /** prefix, count and suffix as one string. */
    public static String formatCount(int count, String prefix, String suffix) {
        return prefix + count + suffix;
    }

    /** Starts the two replaceable groups with the given keys and returns the remembered slot value. */
    public static Object startGroupsAndRemember(int outerKey, Composer composer, int innerKey) {
        composer.startReplaceableGroup(outerKey);
        composer.startReplaceableGroup(innerKey);
        return composer.rememberedValue();
    }
}
