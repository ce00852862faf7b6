/*
 * Room table row holding a time value with a report value defaulting to 0 and an interval
 * defaulting to 72; Room generates the id when it is left at 0.
 */
package app.widget.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class NucleicAcidDBData(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val family : String = "",
    val type: String = "",
    val name: String = "",
    val time:Long,
    val timeToReport:Int = 0,
    val interval:Int=72
    )
