/*
 * Immutable widget record whose id, style, repeat mode, title, target, signed days and next reset
 * time have no defaults, so callers must supply them; signedTimeInMilliseconds defaults to 0.
 */
package app.widget.data

data class ZalbeNiaDbData(
    val id : Int,
    val family : String = "",
    val type : String = "",
    val name : String = "",
    val selectedStyle : Int,
    val repeatMode : Int,
    val title : String,
    val target : Int,
    val signedDays : Int,
    val signedTimeInMilliseconds : Long = 0,
    val nextResetTimeInMilliseconds : Long
)
