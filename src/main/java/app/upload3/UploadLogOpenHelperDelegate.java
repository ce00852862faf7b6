/*
 * Tells Room how to create, open, wipe and verify the single UploadLog table of schema version 7.
 * Room calls createAllTables and onCreate for a new file, dropAllTables on destructive migration,
 * onOpen on each open, and onValidateSchema after migrating, where a failed result makes opening
 * fail. The callback loops pass each event on to the database's registered RoomDatabase.Callback
 * entries.
 */
package app.upload3;

import androidx.core.text.TextBuilderUtils;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import io.belvinor.android.log.upload.UploadLogDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class UploadLogOpenHelperDelegate extends RoomOpenHelper.Delegate {
    public final UploadLogDatabase_Impl db;

    public UploadLogOpenHelperDelegate(UploadLogDatabase_Impl impl) {
        // schema version 7
        super(7);
        this.db = impl;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase _db) {
        // Creates the table with an autoincrement id, non-null level, tag and ts, plus one index
        // each on ts, level and tag; IF NOT EXISTS makes repeated calls harmless.
        TextBuilderUtils.executeAll(_db, "CREATE TABLE IF NOT EXISTS `UploadLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT, `error` TEXT, `level` TEXT NOT NULL, `tag` TEXT NOT NULL, `ts` INTEGER NOT NULL, `extras` TEXT)", "CREATE INDEX IF NOT EXISTS `index_UploadLog_ts` ON `UploadLog` (`ts`)", "CREATE INDEX IF NOT EXISTS `index_UploadLog_level` ON `UploadLog` (`level`)", "CREATE INDEX IF NOT EXISTS `index_UploadLog_tag` ON `UploadLog` (`tag`)");
        // Room's master table stores the schema identity hash under row id 42, which Room compares
        // on open to detect a schema change.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '63738507c74f3e0fb4b5492926085742')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the table is dropped, and callbacks are notified after it is already gone.
        _db.execSQL("DROP TABLE IF EXISTS `UploadLog`");
        // Notification is skipped when the callback list is null; otherwise each entry, in index
        // order, gets onDestructiveMigration.
        if(UploadLogDatabase_Impl.accessCallbacks1(this.db) != null) {
            int size = UploadLogDatabase_Impl.accessCallbacks2(this.db).size();

            for(int i = 0; i < size; ++i) {
                ((RoomDatabase.Callback)UploadLogDatabase_Impl.accessCallbacks5(this.db).get(i)).onDestructiveMigration(_db);
            }
        }

    }

    @Override
    public final void onCreate(SupportSQLiteDatabase _db) {
        if(UploadLogDatabase_Impl.accessCallbacks4(this.db) != null) {
            int size = UploadLogDatabase_Impl.accessCallbacks6(this.db).size();

            for(int i = 0; i < size; ++i) {
                ((RoomDatabase.Callback)UploadLogDatabase_Impl.accessCallbacks7(this.db).get(i)).onCreate(_db);
            }
        }

    }

    @Override
    public final void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened handle and starts invalidation tracking before any callback's onOpen
        // runs.
        UploadLogDatabase_Impl.setDatabase(this.db, _db);
        UploadLogDatabase_Impl.initInvalidationTracker(this.db, _db);
        if(UploadLogDatabase_Impl.accessCallbacks8(this.db) != null) {
            int size = UploadLogDatabase_Impl.accessCallbacks9(this.db).size();

            for(int i = 0; i < size; ++i) {
                ((RoomDatabase.Callback)UploadLogDatabase_Impl.accessCallbacks3(this.db).get(i)).onOpen(_db);
            }
        }

    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase _db) {
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected schema must match the CREATE statements in createAllTables; changing one
        // without the other makes validation fail.
        HashMap<String, TableInfo.Column> columns = new HashMap<>(7);
        // Only id has primary-key position 1; the other columns use 0, meaning they are not part
        // of the key.
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
        columns.put("content", new TableInfo.Column("content", "TEXT", false, 0, (String)null, 1));
        columns.put("error", new TableInfo.Column("error", "TEXT", false, 0, (String)null, 1));
        columns.put("level", new TableInfo.Column("level", "TEXT", true, 0, (String)null, 1));
        columns.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, (String)null, 1));
        columns.put("ts", new TableInfo.Column("ts", "INTEGER", true, 0, (String)null, 1));
        // The extras column is added through this helper, and the set it returns serves as the
        // table's foreign keys.
        HashSet foreignKeys = TextBuilderUtils.putAndCreateForeignKeys(columns, "extras", new TableInfo.Column("extras", "TEXT", false, 0, (String)null, 1), 0);
        HashSet<TableInfo.Index> indices = new HashSet<>(3);
        indices.add(new TableInfo.Index("index_UploadLog_ts", false, Arrays.asList(new String[]{"ts"}), Arrays.asList(new String[]{"ASC"})));
        indices.add(new TableInfo.Index("index_UploadLog_level", false, Arrays.asList(new String[]{"level"}), Arrays.asList(new String[]{"ASC"})));
        indices.add(new TableInfo.Index("index_UploadLog_tag", false, Arrays.asList(new String[]{"tag"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo expected = new TableInfo("UploadLog", columns, foreignKeys, indices);
        // Reads the actual table layout from the file; a match requires identical columns, foreign
        // keys and indices.
        TableInfo found = TableInfo.read(_db, "UploadLog");
        // On a mismatch, the message shows the expected and found layouts one after the other.
        return expected.equals(found)?new RoomOpenHelper.ValidationResult(true, (String)null):new RoomOpenHelper.ValidationResult(false, TextBuilderUtils.buildMismatchMessage("UploadLog(io.belvinor.android.log.upload.UploadLog).\n Expected:\n", expected, "\n Found:\n", found));
    }
}
