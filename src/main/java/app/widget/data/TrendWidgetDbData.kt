/*
 * Room table row pairing a style and a data source under an id the caller must supply.
 */
package app.widget.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class TrendWidgetDbData (
    @PrimaryKey val id: Int,
    val style:String,
    val dataSource:String
)
