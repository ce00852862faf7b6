package androidx.core.text;

import androidx.room.util.TableInfo;
import cn.jiguang.commons.log.JLogger;
import cn.jiguang.log.Logger;
import java.util.HashMap;
import java.util.HashSet;

/**
 * R8 outline helpers of the app (string building shared by many call sites, a Room schema step), kept
 * under the package the shrinker put them in. Each argument list is the callers'.
 */
public final class OooO00o_2 {

    private OooO00o_2() {
    }

    public static String OooO(StringBuilder builder, String v1, String s1, String v2, String s2) {
        builder.append(v1);
        builder.append(s1);
        builder.append(v2);
        builder.append(s2);
        return builder.toString();
    }

    /** prefix + the class */
    public static String OooO0OO(Class<?> type, String prefix) {
        return prefix + type;
    }

    public static String OooO0o(String s1, Object v1, String s2, Object v2) {
        return s1 + v1 + s2 + v2;
    }

    public static String OooO0o0(String s1, Object v1, String s2, Object v2) {
        return s1 + v1 + s2 + v2;
    }

    public static String OooO0oO(String prefix, Object value) {
        return prefix + value;
    }

    public static String OooO0oo(StringBuilder builder, Object v1, String s1, Object v2) {
        builder.append(v1);
        builder.append(s1);
        builder.append(v2);
        return builder.toString();
    }

    /** Puts the column under its name and starts the table's (empty) foreign-key set. */
    public static HashSet OooOO0o(HashMap map, String name, TableInfo.Column column, int foreignKeys) {
        map.put(name, column);
        return new HashSet(foreignKeys);
    }

    public static void OooOo0o(StringBuilder builder, Object v1, String s1, Object v2, String s2) {
        builder.append(v1);
        builder.append(s1);
        builder.append(v2);
        builder.append(s2);
    }

    public static String OooOoO(String s1, String s2, String s3, String s4) {
        return s1 + s2 + s3 + s4;
    }

    public static void OooOoO0(StringBuilder builder, Object v1, String s1, Object v2, String s2) {
        builder.append(v1);
        builder.append(s1);
        builder.append(v2);
        builder.append(s2);
    }

    /** JCore: logs a caught throwable's message after the builder's text, as a warning. */
    public static void OooOo0O(String tag, StringBuilder builder, Throwable error) {
        builder.append(error.getMessage());
        Logger.warn(tag, builder.toString());
    }

    /** JCore common module: logs a caught throwable's message after the builder's text, as a warning. */
    public static void OooOoo(String tag, StringBuilder builder, Throwable error) {
        builder.append(error.getMessage());
        JLogger.warn(tag, builder.toString());
    }

    /** JCore common module: logs a caught exception's message after the builder's text, as an error. */
    public static void OooOoOO(Exception error, StringBuilder builder, String tag) {
        builder.append(error.getMessage());
        JLogger.error(tag, builder.toString());
    }
}
