/*
 * Stores a drink widget's family, type, name, style, theme, target, signed count and the signed
 * time in milliseconds.
 */
package app.widget.data

data class DrinkWidgetDbData(
    val id: Int,
    val family: String,
    val type: String,
    val name: String,
    val selectedStyle: Int,
    val selectedTheme: Int,
    val target: Int,
    val signed: Int,
    val signedTimeInMilliseconds: Long,
) {
    /**
     * Fills the id with 0 and defaults type and name to empty strings, so callers pass only the
     * remaining fields.
     */
    constructor(
        family: String,
        type: String = "",
        name: String = "",
        selectedStyle: Int,
        selectedTheme: Int,
        target: Int,
        signed: Int,
        signedTimeInMilliseconds: Long
    ) : this(
        0,
        family,
        type,
        name,
        selectedStyle,
        selectedTheme,
        target,
        signed,
        signedTimeInMilliseconds
    )
}
