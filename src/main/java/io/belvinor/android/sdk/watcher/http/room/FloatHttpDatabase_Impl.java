/*
 * Backs a Room database that holds the single http_capture table. createOpenHelper hands the
 * configured factory a RoomOpenHelper whose delegate is bound to this instance, and the delegate
 * uses the static accessors to set the open database and reach the callbacks. httpCaptureDao
 * builds one shared DAO on first use. clearAllTables wipes the table in a transaction, then
 * checkpoints and compacts the file.
 */
package io.belvinor.android.sdk.watcher.http.room;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.http.room.HttpCaptureDao;
import app.http.room.HttpDatabaseDelegate;
import app.http.room.RoomDaoHolder;

public final class FloatHttpDatabase_Impl extends FloatHttpDatabase {
    /**
     * Volatile because httpCaptureDao publishes it under a lock but reads it first without one;
     * the RoomDaoHolder stored here is what callers receive as the HttpCaptureDao.
     */
    public volatile RoomDaoHolder _httpCaptureDao;

    // Accessors for the open helper delegate, which lives outside this package.
    public static List accessCallbacks1(FloatHttpDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List accessCallbacks2(FloatHttpDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List accessCallbacks3(FloatHttpDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List accessCallbacks4(FloatHttpDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List accessCallbacks5(FloatHttpDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List accessCallbacks6(FloatHttpDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List accessCallbacks7(FloatHttpDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Lets the delegate store the opened connection in the base class's database field.
     */
    public static void setDatabase(FloatHttpDatabase_Impl impl, SupportSQLiteDatabase mDatabase) {
        impl.mDatabase = mDatabase;
    }

    public static void initInvalidationTracker(FloatHttpDatabase_Impl impl, SupportSQLiteDatabase db) {
        impl.internalInitInvalidationTracker(db);
    }

    public static List accessCallbacks8(FloatHttpDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List accessCallbacks9(FloatHttpDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(configuration, new HttpDatabaseDelegate(this), "54bef59cf1d8e35fe031aabac6fbf526", "cb0a6e5460661955420384bbd52bda4b");
        Context context = configuration.context;
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(context).name(configuration.name).callback(roomOpenHelper);
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Only http_capture is observed for changes; there are no shadow tables or views to map.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "http_capture");
    }

    @Override
    public final void clearAllTables() {
        // Fails fast on the main thread, unless the configuration permits main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `http_capture`");
            super.setTransactionSuccessful();
        } finally {
            // Always closes the transaction first; if execSQL threw, setTransactionSuccessful was
            // skipped and the delete rolls back.
            super.endTransaction();
            // A full checkpoint moves the write-ahead log's pages into the main file; the returned
            // cursor is closed right away.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite does not allow VACUUM inside a transaction, so it runs only when no enclosing
            // transaction remains open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final HttpCaptureDao httpCaptureDao() {
        RoomDaoHolder roomDaoHolder;
        // Double-checked locking: the unlocked read serves later calls, and the recheck inside
        // synchronized keeps two first callers from creating separate holders.
        if (this._httpCaptureDao != null) {
            return this._httpCaptureDao;
        }
        synchronized (this) {
            if (this._httpCaptureDao == null) {
                this._httpCaptureDao = new RoomDaoHolder(this);
            }
            roomDaoHolder = this._httpCaptureDao;
        }
        return roomDaoHolder;
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap map = new HashMap<>();
        map.put(HttpCaptureDao.class, Collections.EMPTY_LIST);
        return map;
    }
}
