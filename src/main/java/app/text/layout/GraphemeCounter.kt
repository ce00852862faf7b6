/*
 * Gives each TextSegment a width from its type alone: ASCII counts 1 and non-ASCII or emoji counts
 * 3, whatever the segment's length.
 */
package app.text.layout

class GraphemeCounter {
    // The sizes are fixed (ASCII 1, non-ASCII 3, emoji 3), so all instances are equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is GraphemeCounter
    }

    /**
     * Hashes the fixed values 1, 3 and 3, so every instance hashes alike, as equals requires.
     */
    override fun hashCode(): Int = (1.hashCode() * 31 + 3.hashCode()) * 31 + 3.hashCode()

    override fun toString(): String = "CharSizeConfig(asciiSize=1, nonAsciiSize=3, emojiSize=3)"

    companion object {
        @JvmStatic
        fun segmentWidth(segment: TextSegment): Int = when (segment.type) {
            CharType.Ascii -> 1
            CharType.NonAscii,
            CharType.Emoji -> 3
        }
    }
}
