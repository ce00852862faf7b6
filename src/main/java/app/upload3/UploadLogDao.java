package app.upload3;

import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface UploadLogDao {
   /**
    * Removes every log strictly older than ts; a row stamped exactly ts is kept.
    */
   @Query("DELETE FROM UploadLog WHERE ts < :ts")
   Object delete(long ts, @NotNull Continuation continuation);

   @Insert
   Object insert(@NotNull List<UploadLog> logs, @NotNull Continuation continuation);

   @Insert
   Object insert(@NotNull UploadLog log, @NotNull Continuation continuation);
}
