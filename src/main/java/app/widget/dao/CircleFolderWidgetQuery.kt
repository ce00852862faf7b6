/*
 * Runs a prepared Room query against the DAO's database and maps the first row of the result to a
 * CircleFolderWidgetData, or returns null when there are no rows. The shortcuts column holds JSON
 * text, which JsonConverter decodes into a list of FolderWidgetShortcutData. The animatable column
 * is stored as an integer flag. The finally block closes the cursor, ends any Sentry span and
 * releases the query, so each instance serves one call.
 */
package app.widget.dao

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.explore3.JsonConverter
import app.widget.data.CircleFolderWidgetData
import io.belvinor.android.box.db.entity.FolderWidgetShortcutData
import io.sentry.ISpan
import io.sentry.Sentry
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class CircleFolderWidgetQuery(
  @JvmField public val dao: CircleFolderWidgetDaoImpl,
  @JvmField public val query: RoomSQLiteQuery,
) : Callable<CircleFolderWidgetData?> {
  public override fun call(): CircleFolderWidgetData? {
    // Sentry.getSpan() is null when no transaction is active, so no span is recorded and the later
    // finish() is skipped.
    val _spanRecord: ISpan? = Sentry.getSpan()?.startChild("db.sql.room", 
          "io.belvinor.android.box.db.dao.CircleFolderWidgetDao")
    val _cursor: Cursor = query(dao.__db, query, false, null)
      try {
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfStyle: Int = getColumnIndexOrThrow(_cursor, "style")
        val _cursorIndexOfShortcuts: Int = getColumnIndexOrThrow(_cursor, "shortcuts")
        val _cursorIndexOfAnimatable: Int = getColumnIndexOrThrow(_cursor, "animatable")
        val _cursorIndexOfCenterImagePath: Int = getColumnIndexOrThrow(_cursor,
            "centerImagePath")
        val _cursorIndexOfFolderName: Int = getColumnIndexOrThrow(_cursor, "folderName")
        val _result: CircleFolderWidgetData?
        if (_cursor.moveToFirst()) {
          val _tmpId: Int
          _tmpId = _cursor.getInt(_cursorIndexOfId)
          val _tmpStyle: Int
          _tmpStyle = _cursor.getInt(_cursorIndexOfStyle)
          val _tmpShortcuts: List<FolderWidgetShortcutData>
          val _tmp: String
          // The value is read into a non-null String, so a NULL shortcuts column is not handled
          // here before JSON decoding.
          _tmp = _cursor.getString(_cursorIndexOfShortcuts)
          _tmpShortcuts = JsonConverter.fromJsonList(FolderWidgetShortcutData::class.java,
              _tmp) as List<FolderWidgetShortcutData>
          val _tmpAnimatable: Boolean
          val _tmp_1: Int
          _tmp_1 = _cursor.getInt(_cursorIndexOfAnimatable)
          // Any nonzero value counts as true, for example 1 gives true and 0 gives false.
          _tmpAnimatable = _tmp_1 != 0
          val _tmpCenterImagePath: String?
          _tmpCenterImagePath = _cursor.getString(_cursorIndexOfCenterImagePath)
          val _tmpFolderName: String?
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName)
          _result = CircleFolderWidgetData(_tmpId,_tmpStyle,_tmpShortcuts,_tmpAnimatable,_tmpCenterImagePath,_tmpFolderName)
        } else {
          _result = null
        }
        return _result
      } finally {
        // These steps run even when a column lookup or decoding throws, so the cursor and the
        // pooled query are not leaked.
        _cursor.close()
        _spanRecord?.finish()
        query.release()
      }
  }
}
