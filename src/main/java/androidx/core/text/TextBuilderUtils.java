package androidx.core.text;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

/**
 * R8 outline helpers of the app (not androidx code): string building shared by log messages and
 * the steps of the generated Room open helpers.
 */
public final class TextBuilderUtils {
    private TextBuilderUtils() {
    }

    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static void appendLabeled(StringBuilder builder, String label, long value, String nextLabel) {
        builder.append(label);
        builder.append(value);
        builder.append(nextLabel);
    }

    /** Runs each statement in order. */
    public static void executeAll(SupportSQLiteDatabase db, String... statements) {
        for (String sql : statements) {
            db.execSQL(sql);
        }
    }

    /** Puts the last column and gives the (empty) foreign-key set of the expected table. */
    public static HashSet putAndCreateForeignKeys(HashMap<String, TableInfo.Column> columns, String name, TableInfo.Column column, int foreignKeyCount) {
        columns.put(name, column);
        return new HashSet(foreignKeyCount);
    }

    public static String buildMismatchMessage(String head, Object expected, String middle, Object found) {
        return head + expected + middle + found;
    }
}
