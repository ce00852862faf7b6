package dao

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.widget.dao.IpodMusicWidgetDaoImpl
import app.widget.data.ClickActionType
import app.widget.data.IpodMusicWidgetData
import java.util.concurrent.Callable

/**
 * The LiveData query of one IpodMusicWidgetData row (the ipod detail page observes its widget):
 * runs the bound [query] on the DAO's database each time the table changes; null when the row is
 * gone. The statement is released when the loader is collected.
 */
class IpodMusicWidgetLoader(
    private val dao: IpodMusicWidgetDaoImpl,
    private val query: RoomSQLiteQuery,
) : Callable<IpodMusicWidgetData?> {

    override fun call(): IpodMusicWidgetData? {
        val cursor: Cursor = query(dao.__db, query, false, null)
        try {
            if (!cursor.moveToFirst()) return null
            val clickAction = getColumnIndexOrThrow(cursor, "clickActionType").let { index ->
                if (cursor.isNull(index)) null else ClickActionType.values()[cursor.getInt(index)]
            } ?: throw IllegalStateException(
                "Expected NON-NULL 'io.belvinor.android.box.db.entity.MusicWidgetClickActionType', but it was NULL."
            )
            return IpodMusicWidgetData(
                cursor.getInt(getColumnIndexOrThrow(cursor, "id")),
                cursor.getString(getColumnIndexOrThrow(cursor, "family")),
                cursor.getString(getColumnIndexOrThrow(cursor, "type")),
                cursor.getString(getColumnIndexOrThrow(cursor, "name")),
                cursor.getString(getColumnIndexOrThrow(cursor, "pattern")),
                clickAction,
            )
        } finally {
            cursor.close()
        }
    }

    protected fun finalize() {
        query.release()
    }
}
