/*
 * Writes a changed ShareMusicWidgetDbData row back to its table through Room's update-adapter
 * contract. Room prepares the SQL from createQuery, then calls bind for each entity to fill the
 * placeholders before running the statement. Every nullable text column becomes SQL NULL rather
 * than a string, and the user value is stored as JSON text.
 */
package app.widget.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.widget.data.ShareMusicWidgetDbData
import app.explore3.JsonConverter

class ShareMusicWidgetUpdateAdapter(
    database: RoomDatabase,
    val converterHolder: ShareMusicWidgetDaoImpl,
) : EntityDeletionOrUpdateAdapter<Any>(database) {
    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        // Passing any other class fails here with ClassCastException before any value is bound.
        val entityObj = entity as ShareMusicWidgetDbData
        statement.bindLong(1, entityObj.id.toLong())

        if (entityObj.song == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, entityObj.song)
        }

        if (entityObj.artist == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, entityObj.artist)
        }

        if (entityObj.cover == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, entityObj.cover)
        }

        if (entityObj.shareRef == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, entityObj.shareRef)
        }

        // user is not a plain column type, so it is serialized to a JSON string first; when the
        // converter yields null, column 6 is written as NULL.
        val json = JsonConverter.toJson(entityObj.user)
        if (json == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, json)
        }

        if (entityObj.createdAt == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, entityObj.createdAt)
        }

        if (entityObj.code == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, entityObj.code)
        }

        // Index 9 fills the WHERE placeholder with the same id bound at index 1, so the matched
        // row keeps its key; an id with no row changes nothing.
        statement.bindLong(9, entityObj.id.toLong())
    }

    override fun createQuery(): String {
        return "UPDATE OR ABORT `ShareMusicWidgetDbData` SET `id` = ?,`song` = ?,`artist` = ?,`cover` = ?,`shareRef` = ?,`user` = ?,`createdAt` = ?,`code` = ? WHERE `id` = ?"
    }
}
