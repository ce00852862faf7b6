/*
 * Marks a typed range of source; equality still compares all four fields.
 */
package app.text.layout

data class TextSegment(
    val source: CharSequence,
    val start: Int,
    val end: Int,
    val type: CharType,
) {
    override fun toString(): String =
        "CharSegment(source=$source, start=$start, end=$end, type=$type)"
}
