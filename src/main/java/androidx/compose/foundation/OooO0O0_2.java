package androidx.compose.foundation;

/**
 * R8 outline helpers of the app (data-class hash steps and toString pieces), kept under the package
 * the shrinker put them in. Each argument list is the callers'.
 */
public final class OooO0O0_2 {

    private OooO0O0_2() {
    }

    /** Hash step for a Dp field: (hash(value) + result) * multiplier. */
    public static int hashFloat(float dp, int result, int multiplier) {
        return (Float.hashCode(dp) + result) * multiplier;
    }

    public static int hashInt(int value, int result, int multiplier) {
        return (Integer.hashCode(value) + result) * multiplier;
    }

    public static int hashBoolean(int result, int multiplier, boolean value) {
        return (result + Boolean.hashCode(value)) * multiplier;
    }

    /** builder + value + last */
    public static String OooOOo(char last, Object value, StringBuilder builder) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    /** s1 + first + s2 + second */
    public static String OooOOoo(Object first, Object second, String s1, String s2) {
        return s1 + first + s2 + second;
    }

    /** Appends a Dp value as Dp prints itself, then the next label. */
    public static void appendDp(StringBuilder builder, String label, float dp) {
        builder.append(Float.isNaN(dp) ? "Dp.Unspecified" : dp + ".dp");
        builder.append(label);
    }

    /** Composable entry: checks the non-null parameter, opens the replaceable group under key and tells whether tracing is on. */
    public static boolean checkParameterAndStartGroup(Object value, String name, androidx.compose.runtime.Composer composer, int key) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
        composer.startReplaceableGroup(key);
        return androidx.compose.runtime.ComposerKt.isTraceInProgress();
    }
}
