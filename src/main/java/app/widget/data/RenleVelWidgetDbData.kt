/*
 * Immutable record of count, maximum count and a nullable next recovery time.
 */
package app.widget.data

data class RenleVelWidgetDbData(
    val id:Int,
    val count:Int,
    val maxCount:Int,
    val nextRecoverAt:Long?
)
