/*
 * Backs a Room database that holds the single UploadLog table. createOpenHelper plugs a
 * RoomOpenHelper, whose delegate holds this instance, into the configured SQLite helper factory.
 * From its own package, the delegate reaches the base class's database field, invalidation tracker
 * and callback list through the static accessors. The DAO is built lazily, once. clearAllTables
 * empties the table and must be called off the main thread.
 */
package io.belvinor.android.log.upload;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.upload3.UploadLogDao;
import app.upload3.UploadLogDao_Impl;
import app.upload3.UploadLogOpenHelperDelegate;

public final class UploadLogDatabase_Impl extends UploadLogDatabase {
    /**
     * Written under the lock in getLogDao but first read without it, so volatile is needed for
     * other threads to see a fully built DAO.
     */
    public volatile UploadLogDao_Impl _logDao;

    // Accessors for the open helper delegate, which lives outside this package.
    public static void setDatabase(UploadLogDatabase_Impl impl, SupportSQLiteDatabase mDatabase) {
        impl.mDatabase = mDatabase;
    }

    public static void initInvalidationTracker(UploadLogDatabase_Impl impl, SupportSQLiteDatabase db) {
        impl.internalInitInvalidationTracker(db);
    }

    public static List accessCallbacks1(UploadLogDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List accessCallbacks2(UploadLogDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List accessCallbacks3(UploadLogDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List accessCallbacks4(UploadLogDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List accessCallbacks5(UploadLogDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List accessCallbacks6(UploadLogDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List accessCallbacks7(UploadLogDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List accessCallbacks8(UploadLogDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List accessCallbacks9(UploadLogDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate receives this instance so it can reach the accessors; the two strings are
        // passed as RoomOpenHelper's identity and legacy hash arguments.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(configuration, new UploadLogOpenHelperDelegate(this), "63738507c74f3e0fb4b5492926085742", "d2135c83605396e6e9e7aeb141ddfa62");
        Context context = configuration.context;
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(context).name(configuration.name).callback(roomOpenHelper);
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Only the UploadLog table is observed; the two empty maps mean there are no shadow tables
        // and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "UploadLog");
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread, unless the configuration allows main-thread
        // queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `UploadLog`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even when the delete throws, so the transaction is always closed before the
            // checkpoint; a failed delete rolls back because setTransactionSuccessful was never
            // reached.
            super.endTransaction();
            // Forces a full WAL checkpoint so the deleted pages leave the log; the cursor is
            // closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped while an enclosing
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final UploadLogDao getLogDao() {
        UploadLogDao uploadLogDao;
        // The unlocked read is the fast path once the DAO exists; the second null check under the
        // lock stops two first callers from each building one.
        if (this._logDao != null) {
            return this._logDao;
        }
        synchronized (this) {
            if (this._logDao == null) {
                this._logDao = new UploadLogDao_Impl(this);
            }
            uploadLogDao = this._logDao;
        }
        return uploadLogDao;
    }

    @Override
    public final List getAutoMigrations(Map map) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap map = new HashMap<>();
        map.put(UploadLogDao.class, Collections.EMPTY_LIST);
        return map;
    }
}
