/*
 * Room table row holding a text value; an id left at 0 is generated by Room on insert.
 */
package app.widget.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class InvocationTextDbData (
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val family : String = "",
    val type: String = "",
    val name: String = "",
    val text:String,
)
