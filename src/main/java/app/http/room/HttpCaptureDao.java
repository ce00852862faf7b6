/*
 * Room DAO that inserts any number of HttpCapture rows, replacing an existing row when the insert
 * conflicts.
 */
package app.http.room;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import io.belvinor.android.sdk.watcher.http.domain.HttpCapture;

import org.jetbrains.annotations.NotNull;

public interface HttpCaptureDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NotNull HttpCapture... entities);

}
