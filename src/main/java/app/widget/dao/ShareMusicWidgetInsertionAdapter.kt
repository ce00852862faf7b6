/*
 * Binds a ShareMusicWidgetDbData entity into an upsert statement for Room's insertion adapter.
 * createQuery supplies the SQL, and bind fills its eight placeholders in column order. Any absent
 * text field is written as NULL, and the user object is stored as JSON text.
 */
package app.widget.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.widget.data.ShareMusicWidgetDbData
import app.explore3.JsonConverter
import io.belvinor.android.box.data.User

class ShareMusicWidgetInsertionAdapter(
    database: RoomDatabase,
    val converters: ShareMusicWidgetDaoImpl,
) : EntityInsertionAdapter<ShareMusicWidgetDbData>(database) {
    /**
     * INSERT OR REPLACE removes any row that conflicts on a key and then writes the new one.
     * nullif(?, 0) stores NULL for an id of 0, while an id of 12 is written as 12.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `ShareMusicWidgetDbData` (`id`,`song`,`artist`,`cover`,`shareRef`,`user`,`createdAt`,`code`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: ShareMusicWidgetDbData) {
        // Slot 1 feeds nullif, so an entity whose id is 0 reaches the table with NULL as its id.
        statement.bindLong(1, entity.id.toLong())
        // Slots 2 to 8 follow the column list in createQuery, so shifting one binding misplaces
        // every later value.
        val _tmpSong: String? = entity.song
        if (_tmpSong == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, _tmpSong)
        }
        val _tmpArtist: String? = entity.artist
        if (_tmpArtist == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, _tmpArtist)
        }
        val _tmpCover: String? = entity.cover
        if (_tmpCover == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, _tmpCover)
        }
        val _tmpShareRef: String? = entity.shareRef
        if (_tmpShareRef == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, _tmpShareRef)
        }
        val _tmpUser: User? = entity.user
        // The user is serialized through JsonConverter, and a null result is stored as NULL in
        // slot 6.
        val _tmp: String? = JsonConverter.toJson(_tmpUser)
        if (_tmp == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, _tmp)
        }
        val _tmpCreatedAt: String? = entity.createdAt
        if (_tmpCreatedAt == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, _tmpCreatedAt)
        }
        // code is the last column, so it is bound to slot 8.
        val _tmpCode: String? = entity.code
        if (_tmpCode == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, _tmpCode)
        }
    }
}
