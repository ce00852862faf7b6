/*
 * Room access to BluetoothAnimationDbData, looked up by device address rather than id, plus a
 * full-table read.
 */
package app.widget.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.widget.data.BluetoothAnimationDbData;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public interface BluetoothAnimationDao {
    /**
     * REPLACE removes any row whose key clashes and inserts this one, so re-inserting an existing
     * key overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(@NotNull BluetoothAnimationDbData data);

    @Update
    int update(@NotNull BluetoothAnimationDbData... data);

    @Delete
    int delete(@NotNull BluetoothAnimationDbData... data);

    /**
     * Null when no row has this address.
     */
    @Query("SELECT * FROM BluetoothAnimationDbData where address = ?")
    BluetoothAnimationDbData findByAddress(@NotNull String address);

    @Query("SELECT * FROM BluetoothAnimationDbData")
    List<BluetoothAnimationDbData> getAll();

}
