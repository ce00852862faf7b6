/*
 * Builds the run of characters between a start and an end character, and the direction to scroll.
 * In mode 0 with a pool, the run is the pool slice between the two characters, reversed and marked
 * SCROLL_UP when the end comes first; otherwise it is both characters, or only the end.
 */
package app.charpool

import app.logging.CharGenerator

class CharRangeGenerator(private val mode: Int) : CharGenerator() {
    override fun buildRange(
        start: Char,
        end: Char,
        charPool: Iterable<Char>?
    ): Pair<List<Char>, Direction> {
        return  if (start == end) {
            listOf(end) to Direction.SCROLL_DOWN
        } else {
            when (mode) {
                0 -> if (charPool == null) {
                    listOf(start, end) to Direction.SCROLL_DOWN
                } else {
                    val startIndex = charPool.indexOf(start)
                    val endIndex = charPool.indexOf(end)
                    if (startIndex < endIndex) {
                        charPool.sublistBetween(startIndex, endIndex) to Direction.SCROLL_DOWN
                    } else {
                        // For pool a,b,c,d with start 'c' and end 'a', the slice 0..2 is a,b,c,
                        // which is reversed to c,b,a.
                        charPool.sublistBetween(endIndex, startIndex).asReversed() to Direction.SCROLL_UP
                    }
                }
                else -> listOf(end) to Direction.SCROLL_DOWN
            }
        }
    }

    companion object {
        // Collects the items whose index lies in start..end, both inclusive
        @JvmStatic
        fun Iterable<Char>.sublistBetween(start: Int, end: Int): ArrayList<Char> {
            val list = ArrayList<Char>()
            // An index of -1 from indexOf only widens the range, so the slice starts at item 0.
            forEachIndexed { i, char -> if (i in start..end) list.add(char) }
            return list
        }
    }
}
