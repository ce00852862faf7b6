/*
 * Room insert, batch update and delete for IpodMusicWidgetData, with no query; insert returns the
 * new rowid, the others the rows changed.
 */
package app.widget.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import app.widget.data.IpodMusicWidgetData;

import org.jetbrains.annotations.NotNull;

public interface DaoProvider {

    @Insert
    long insert(@NotNull IpodMusicWidgetData user);

    @Update
    int update(@NotNull IpodMusicWidgetData... user);

    @Delete
    int delete(@NotNull IpodMusicWidgetData... user);


}
