/*
 * Room table row with a result string and integer style, keyed by an id the caller must supply.
 */
package app.widget.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class MBTIWidgetDbData (
    @PrimaryKey val id: Int,
    val result:String,
    val style:Int
)
