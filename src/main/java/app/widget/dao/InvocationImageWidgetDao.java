/*
 * Room data access for InvocationImageDbData rows. Insert returns the row id, and update and
 * delete take any number of entities and return the count of affected rows.
 */
package app.widget.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.widget.data.InvocationImageDbData;

import org.jetbrains.annotations.NotNull;

public interface InvocationImageWidgetDao {

    @Insert
    long insert(@NotNull InvocationImageDbData invocationImageDbData);

    @Update
    int update(@NotNull InvocationImageDbData... data);

    @Delete
    int delete(@NotNull InvocationImageDbData... data);

    /**
     * Blocking lookup by primary key that returns null when no row matches.
     */
    @Query("SELECT * FROM InvocationImageDbData where id = ?")
    InvocationImageDbData loadById(int id);
    
}
