/*
 * Mutable time widget record whose style defaults to 1 and whose textColor defaults to opaque
 * white as an ARGB int.
 */
package app.widget.data

import android.graphics.Color

data class TimeWidgetData(
    var id : Int = 0,
    var family : String = "",
    var type : String = "",
    var name : String = "",
    var style : Int = 1,
    var textColor : Int = Color.WHITE
)
