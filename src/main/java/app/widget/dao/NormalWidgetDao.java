/*
 * Room access to NormalWidgetDbData, reached by id or by the type and family pair, with
 * entity-based and id-based deletes.
 */
package app.widget.dao;

import androidx.room.Query;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import app.widget.data.NormalWidgetDbData;

import org.jetbrains.annotations.NotNull;

/**
 * 处理常规的widget
 */
public interface NormalWidgetDao {
    @Insert
    long insert(@NotNull NormalWidgetDbData user);

    @Update
    int update(@NotNull NormalWidgetDbData... user);

    @Delete
    int delete(@NotNull NormalWidgetDbData... user);

    @Query("SELECT * FROM NormalWidgetDBData where id = ?")
    NormalWidgetDbData findById(int id);

    /** The system info widget's row with this id (the Christmas system info widget), as findById. */
    default NormalWidgetDbData querySystemInfoWidget(int id) {
        return findById(id);
    }

    /**
     * Deletes without loading the entity first; returns 0 when the id is absent.
     */
    @Query("DELETE FROM NormalWidgetDBData where id = ?")
    int deleteById(int id);

    /**
     * If several rows share the type and family, Room returns the first row the query yields; null
     * when none match.
     */
    @Query("SELECT * FROM NormalWidgetDBData where type = ? and family = ?")
    NormalWidgetDbData findByType(@NotNull String type, @NotNull String family);
}
