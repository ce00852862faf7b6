/*
 * Immutable widget record adding a style number, a Long time and two Int settings, all defaulting
 * to zero.
 */
package app.widget.data

data class ShortcutToolDbData(
    val id : Int = 0,
    val family : String = "",
    val type : String = "",
    val name : String = "",
    val selectedStyle : Int = 0,
    val time : Long = 0,
    val timeToReport : Int = 0,
    val interval : Int = 0
)
