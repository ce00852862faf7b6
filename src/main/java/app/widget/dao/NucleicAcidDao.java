/*
 * Room access to NucleicAcidDBData rows: insert returning the new rowid, batch update and delete
 * returning changed counts, and lookup by id.
 */
package app.widget.dao;

import androidx.room.Query;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import app.widget.data.NucleicAcidDBData;

import org.jetbrains.annotations.NotNull;

public interface NucleicAcidDao {
    @Insert
    long insert(@NotNull NucleicAcidDBData user);

    @Update
    int update(@NotNull NucleicAcidDBData... user);

    @Delete
    int delete(@NotNull NucleicAcidDBData... user);

    /**
     * Null when absent.
     */
    @Query("SELECT * FROM NucleicAcidDBData where id = ?")
    NucleicAcidDBData loadNucleicAcid(int id);
}
