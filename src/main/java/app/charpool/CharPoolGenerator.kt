/*
 * Passes every call to a mode-0 CharRangeGenerator, keeps the list from its result and always
 * reports SCROLL_UP as the direction.
 */
package app.charpool

import app.logging.CharGenerator

class CharPoolGenerator : CharGenerator() {

    private val strategy = CharRangeGenerator(0)

    override fun generate(
        sourceText: String,
        targetText: CharSequence,
        index: Int,
        charPool: List<Char>
    ): Pair<List<Char>?, Direction> {
        return (strategy.generate(sourceText, targetText, index, charPool)
            .first to Direction.SCROLL_UP)
    }

}
