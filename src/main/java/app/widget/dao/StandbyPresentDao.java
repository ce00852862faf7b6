/*
 * Room DAO for StandbyPresentData. Suspend methods that take a Continuation delete by entity or by
 * id, read by id and upsert. A blocking method reads by widgetType, and presentFlow observes a
 * single id.
 */
package app.widget.dao;

import androidx.room.Delete;
import androidx.room.Query;
import androidx.room.Upsert;

import app.widget.data.StandbyPresentData;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface StandbyPresentDao {
  @Delete
  Object delete(@NotNull StandbyPresentData standbyPresentData,
      @NotNull Continuation continuation2);

  // 根据id删除
  @Query("DELETE FROM StandbyPresentData WHERE id = :id")
  Object delete(int id, @NotNull Continuation continuation2);

  @Query("SELECT * FROM StandbyPresentData where id = :id")
  Object query(int id, @NotNull Continuation continuation2);

  /**
   * This method is not a suspend function, so it runs on the calling thread. If several rows share
   * a widgetType, only one is returned.
   */
  @Query("SELECT * FROM StandbyPresentData where widgetType = :widgetType")
  public StandbyPresentData query(
      @NotNull
      String widgetType);

  /**
   * Upsert inserts the row when its key is new and updates the stored row otherwise.
   */
  @Upsert
  Object update(@NotNull StandbyPresentData standbyPresentData,
      @NotNull Continuation continuation2);

  /**
   * The slot's row as a Flow that re-emits whenever the table changes; null while the slot is empty.
   */
  @Query("SELECT * FROM StandbyPresentData where id = :id")
  Flow<StandbyPresentData> presentFlow(int id);
}
