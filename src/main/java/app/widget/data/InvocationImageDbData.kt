/*
 * Stores an image widget's family, type, name and selected style.
 */
package app.widget.data

data class InvocationImageDbData(
    val id: Int,
    val family: String = "",
    val type: String = "",
    val name: String = "",
    val selectedStyle: Int,
) {
    /**
     * Sets the id to 0.
     */
    constructor(
        family: String = "",
        type: String = "",
        name: String = "",
        selectedStyle: Int
    ) : this(
        0,
        family,
        type,
        name,
        selectedStyle
    )

    companion object {
        // Four raw drawable resource ids, shared by every instance through the companion object.
        val imageResIds: List<Int> = listOf(2131232267, 2131232271, 2131232268, 2131232272)
    }
}
