package androidx.appcompat.view.menu;

/**
 * R8 outline helpers of the app (string building and hash steps shared by many call sites), kept under
 * the package the shrinker put them in. Each argument list is the callers': values first, literals as passed.
 */
public final class OooO00o_2 {

    private OooO00o_2() {
    }

    /** prefix + value + suffix */
    public static String OooO(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** One data-class hash step: (hash(value) + result) * multiplier. */
    public static int hashFloat(float value, int result, int multiplier) {
        return (Float.hashCode(value) + result) * multiplier;
    }

    public static String OooO0oo(int first, int second, String s1, String s2, String s3) {
        return s1 + first + s2 + second + s3;
    }

    public static String OooOO0(long value, String prefix) {
        return prefix + value;
    }

    public static String OooOO0O(Object value, String prefix) {
        return prefix + value;
    }

    public static String OooOO0o(Object value, String prefix) {
        return prefix + value;
    }

    public static String OooOOOO(String prefix, Object value) {
        return prefix + value;
    }

    public static String OooOOOo(StringBuilder builder, float value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static StringBuilder OooOOo(Object first, Object second, String s1, String s2, String s3) {
        StringBuilder builder = new StringBuilder(s1);
        builder.append(first);
        builder.append(s2);
        builder.append(second);
        builder.append(s3);
        return builder;
    }

    /** Runs a composable lambda with the changed flags, then tells whether composition tracing is on. */
    public static boolean invokeAndCheckTracing(androidx.compose.runtime.Composer composer, int changed, kotlin.jvm.functions.Function2 content) {
        content.invoke(composer, Integer.valueOf(changed));
        return androidx.compose.runtime.ComposerKt.isTraceInProgress();
    }

    /**
     * Opens the outer group ({@code outerKey}) and the inner one ({@code innerKey}) of a remembered value and
     * returns the value remembered in that slot; the caller closes both groups.
     */
    public static Object startGroupsAndGetRemembered(int outerKey, androidx.compose.runtime.Composer composer, int innerKey) {
        composer.startReplaceableGroup(outerKey);
        composer.startReplaceableGroup(innerKey);
        return composer.rememberedValue();
    }
}
