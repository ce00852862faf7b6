/*
 * Painting widget record whose hand-written equality matches entries by id and style alone.
 */
package app.widget.data

class PaintingWidgetDbData(
    val id: Int,
    val style: String
) {
    /**
     * Left out of equals, hashCode and toString, so toggling selection never changes equality or
     * hash.
     */
    var selected: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaintingWidgetDbData) return false

        if (id != other.id) return false
        if (style != other.style) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        // Standard 31-multiplier combine; for example, id 2 and a style hash of 5 give 67.
        result = 31 * result + style.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaintingWidgetDbData(id=$id, style=$style)"
    }
}
