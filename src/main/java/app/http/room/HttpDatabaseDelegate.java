/*
 * Describes schema version 2 of the http_capture table to Room's open helper. It creates the table
 * and Room's master table with the identity hash, drops the table on destructive migration, and
 * checks that the table on disk matches the expected 18 columns. Create, open and
 * destructive-migration events are passed on, in list order, to the callbacks registered on
 * FloatHttpDatabase_Impl. Room calls these hooks. In onOpen the database is stored and
 * invalidation tracking is started before any callback runs.
 */
package app.http.room;

import androidx.core.text.OooO00o_2;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import io.belvinor.android.sdk.watcher.http.room.FloatHttpDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class HttpDatabaseDelegate extends RoomOpenHelper.Delegate {
    public final FloatHttpDatabase_Impl database;

    public HttpDatabaseDelegate(FloatHttpDatabase_Impl floatHttpDatabase_Impl) {
        // Passes 2 to Room as the schema version this delegate describes.
        super(2);
        this.database = floatHttpDatabase_Impl;
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // This column list must match the one in onValidateSchema, or every later open fails
        // validation; all 18 columns are NOT NULL and id is the primary key.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `http_capture` (`id` TEXT NOT NULL, `requestTime` INTEGER NOT NULL, `url` TEXT NOT NULL, `host` TEXT NOT NULL, `path` TEXT NOT NULL, `method` TEXT NOT NULL, `requestHeader` TEXT NOT NULL, `responseHeader` TEXT NOT NULL, `requestContentType` TEXT NOT NULL, `responseContentType` TEXT NOT NULL, `statusCode` INTEGER NOT NULL, `message` TEXT NOT NULL, `duration` INTEGER NOT NULL, `requestContentLength` INTEGER NOT NULL, `responseContentLength` INTEGER NOT NULL, `responseBody` TEXT NOT NULL, `requestBody` TEXT NOT NULL, `error` TEXT NOT NULL, PRIMARY KEY(`id`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room keeps the schema identity hash in row 42 and reads it on later opens to detect a
        // changed schema; the hash text is taken as it stands.
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '54bef59cf1d8e35fe031aabac6fbf526')");
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `http_capture`");
        // The loop is skipped when the callback list is null; otherwise each callback's
        // onDestructiveMigration runs after the table is already gone.
        if (FloatHttpDatabase_Impl.accessCallbacks2(this.database) != null) {
            int size = FloatHttpDatabase_Impl.accessCallbacks3(this.database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) FloatHttpDatabase_Impl.accessCallbacks4(this.database).get(i)).onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Room calls this after createAllTables on a new database, so each callback's onCreate
        // sees the tables already in place.
        if (FloatHttpDatabase_Impl.accessCallbacks6(this.database) != null) {
            int size = FloatHttpDatabase_Impl.accessCallbacks7(this.database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) FloatHttpDatabase_Impl.accessCallbacks1(this.database).get(i)).onCreate(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Storing the database and starting invalidation tracking come first, so callbacks that
        // query through the database find it ready.
        FloatHttpDatabase_Impl.setDatabase(this.database, supportSQLiteDatabase);
        FloatHttpDatabase_Impl.initInvalidationTracker(this.database, supportSQLiteDatabase);
        if (FloatHttpDatabase_Impl.accessCallbacks8(this.database) != null) {
            int size = FloatHttpDatabase_Impl.accessCallbacks9(this.database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) FloatHttpDatabase_Impl.accessCallbacks5(this.database).get(i)).onOpen(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Drops any full-text-search sync triggers before migrations run, so they cannot fire on
        // tables that are being changed.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Expected shape of http_capture: id is TEXT with primary-key position 1, and every other
        // column is NOT NULL with position 0 (not part of the key); capacity 18 fits all columns.
        HashMap hashMap = new HashMap(18);
        hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap.put("requestTime", new TableInfo.Column("requestTime", "INTEGER", true, 0, null, 1));
        hashMap.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        hashMap.put("host", new TableInfo.Column("host", "TEXT", true, 0, null, 1));
        hashMap.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
        hashMap.put("method", new TableInfo.Column("method", "TEXT", true, 0, null, 1));
        hashMap.put("requestHeader", new TableInfo.Column("requestHeader", "TEXT", true, 0, null, 1));
        hashMap.put("responseHeader", new TableInfo.Column("responseHeader", "TEXT", true, 0, null, 1));
        hashMap.put("requestContentType", new TableInfo.Column("requestContentType", "TEXT", true, 0, null, 1));
        hashMap.put("responseContentType", new TableInfo.Column("responseContentType", "TEXT", true, 0, null, 1));
        hashMap.put("statusCode", new TableInfo.Column("statusCode", "INTEGER", true, 0, null, 1));
        hashMap.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
        hashMap.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        hashMap.put("requestContentLength", new TableInfo.Column("requestContentLength", "INTEGER", true, 0, null, 1));
        hashMap.put("responseContentLength", new TableInfo.Column("responseContentLength", "INTEGER", true, 0, null, 1));
        hashMap.put("responseBody", new TableInfo.Column("responseBody", "TEXT", true, 0, null, 1));
        hashMap.put("requestBody", new TableInfo.Column("requestBody", "TEXT", true, 0, null, 1));
        // The last column, error, is passed to OooO00o_2.OooOO0o together with the map, and the
        // set it returns is used as the expected foreign keys.
        HashSet foreignKeys = OooO00o_2.OooOO0o(hashMap, "error", new TableInfo.Column("error", "TEXT", true, 0, null, 1), 0);
        // No indices are expected on the table.
        HashSet hashSet = new HashSet(0);
        TableInfo tableInfo = new TableInfo("http_capture", hashMap, foreignKeys, hashSet);
        // Reads the real table definition from the database and compares it with the expected one
        // as a whole.
        TableInfo read = TableInfo.read(supportSQLiteDatabase, "http_capture");
        if (tableInfo.equals(read)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        // On a mismatch, the message shows both the expected and the found table info, and Room
        // reports it as the reason the open failed.
        return new RoomOpenHelper.ValidationResult(false,
                OooO00o_2.OooO0o0("http_capture(io.belvinor.android.sdk.watcher.http.domain.HttpCapture).\n Expected:\n",
                        tableInfo, "\n Found:\n", read));
    }
}
