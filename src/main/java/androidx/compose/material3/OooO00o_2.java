package androidx.compose.material3;

/**
 * R8 outline helpers of the app (string building and hash steps shared by many call sites), kept under
 * the package the shrinker put them in. Each argument list is the callers': values and literals in their order.
 */
public final class OooO00o_2 {

    private OooO00o_2() {
    }

    /** half of the whole less half of the part: whole / wholeDivisor - part / partDivisor */
    public static float OooO00o(float part, int partDivisor, float whole, float wholeDivisor) {
        return whole / wholeDivisor - part / partDivisor;
    }

    /** One data-class hash step: (hash(value) + result) * multiplier. */
    public static int hashFloat(float value, int result, int multiplier) {
        return (Float.hashCode(value) + result) * multiplier;
    }

    public static int hashDouble(double value, int result, int multiplier) {
        return (Double.hashCode(value) + result) * multiplier;
    }

    /** value + suffix */
    public static String OooOO0(Object value, String suffix) {
        return value + suffix;
    }

    public static String OooOO0o(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String OooOOO(Object first, Object second, Object third) {
        return "" + first + second + third;
    }

    public static String OooOOO0(Object first, Object second) {
        return "" + first + second;
    }

    public static String OooOOOO(String s1, Object v1, String s2, Object v2, String s3) {
        return s1 + v1 + s2 + v2 + s3;
    }

    public static StringBuilder OooOOoo(long value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }

    public static StringBuilder OooOo(String s1, Object v1, String s2, Object v2, String s3) {
        StringBuilder builder = new StringBuilder(s1);
        builder.append(v1);
        builder.append(s2);
        builder.append(v2);
        builder.append(s3);
        return builder;
    }

    public static StringBuilder OooOo0o(String s1, Object v1, String s2, int v2, String s3) {
        StringBuilder builder = new StringBuilder(s1);
        builder.append(v1);
        builder.append(s2);
        builder.append(v2);
        builder.append(s3);
        return builder;
    }

    public static void OooOoo0(StringBuilder builder, String before, Object value, String after) {
        builder.append(before);
        builder.append(value);
        builder.append(after);
    }

    /**
     * A horizontal gap in a Row: a Spacer [width] dp wide (the callers' changed flags are not needed
     * by Spacer).
     */
    public static void OooOoO0(float width, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(SpacerOutlineKt.spacerWidth(modifier, width), composer, 0);
    }

    public static void OooOoO0(int width, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        OooOoO0((float) width, modifier, composer, changed);
    }
}
