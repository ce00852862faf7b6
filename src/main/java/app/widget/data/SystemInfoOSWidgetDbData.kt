/*
 * Room table row whose string fields are vars, so a loaded row can be changed in place before it
 * is saved again.
 */
package app.widget.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SystemInfoOSWidgetDbData (
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    var family: String = "",
    var type: String = "",
    var pattern:String = "",
    var selectedOS:String=""
)
