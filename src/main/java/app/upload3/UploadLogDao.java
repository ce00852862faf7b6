/*
 * Declares the Room operations on the UploadLog table as methods taking a Continuation: delete by
 * age, fetch oldest first, and insert one or many.
 */
package app.upload3;

import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface UploadLogDao {
   /**
    * Rows whose ts equals the cutoff are kept; only strictly older rows are deleted.
    */
   @Query("DELETE FROM UploadLog WHERE ts < :ts")
   Object delete(long ts, @NotNull Continuation continuation);

   /**
    * The oldest stored logs, at most limit of them, oldest first.
    */
   @Query("SELECT * FROM UploadLog ORDER BY ts ASC LIMIT :limit")
   Object query(int limit, @NotNull Continuation continuation);

   @Insert
   Object insert(@NotNull List<UploadLog> logs, @NotNull Continuation continuation);

   @Insert
   Object insert(@NotNull UploadLog log, @NotNull Continuation continuation);
}
