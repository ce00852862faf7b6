/*
 * Room data access for InvocationTempleDbData rows. Insert returns the row id, update and delete
 * return affected row counts, and findById reads a single row.
 */
package app.widget.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.widget.data.InvocationTempleDbData;

import org.jetbrains.annotations.NotNull;

public interface WidgetDaoBase {
    
    @Insert
    long insert(@NotNull InvocationTempleDbData invocationTempleDbData);
        
    @Update
    int update(@NotNull InvocationTempleDbData ... invocationTempleDbDatas);
    
    @Delete
    int delete(@NotNull InvocationTempleDbData ... invocationTempleDbDatas);

    /**
     * Blocking lookup that returns null when no row has this id.
     */
    @Query("SELECT * FROM InvocationTempleDbData where id = ?")
    InvocationTempleDbData findById(int id);
    
}
