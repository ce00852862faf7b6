/*
 * Room DAO for file identifier rows, where the convenience insert builds the record from md5 and
 * an upload message.
 */
package app.widget.dao

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import app.widget.data.FileIdentifierDbData

interface FileIdentifierDao {

    /**
     * 根据 md5 和上传信息构造记录并插入
     */
    fun insert(md5: String, uploadMsg: String): Long {
        val identifier = FileIdentifierDbData(md5, uploadMsg)
        // Delegates to the annotated insert, where REPLACE overwrites a conflicting row and the
        // new row id is returned.
        return insert(identifier)
    }

    /**
     * 插入新的文件识别信息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(identifier: FileIdentifierDbData): Long
}
