package io.belvinor.android.log.upload;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.upload3.UploadLog;
import app.upload3.UploadLogDao;

/**
 * The log-upload database (schema version 7, one UploadLog table) that UploadLogDatabase_Impl
 * implements.
 */
@Database(entities = {UploadLog.class}, version = 7, exportSchema = false)
public abstract class UploadLogDatabase extends RoomDatabase {
    public abstract UploadLogDao getLogDao();

    public final UploadLogDao uploadLogDao() {
        return getLogDao();
    }
}
