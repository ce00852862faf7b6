package androidx.core.text

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Runs each given statement in order (one statement per string, as the migrations pass them).
 */
fun SupportSQLiteDatabase.execMultipleLineSql(vararg sqls: String) {
    for (sql in sqls) {
        execSQL(sql)
    }
}
