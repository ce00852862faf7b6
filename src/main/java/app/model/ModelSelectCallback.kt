package app.model

/**
 * Receives the pick of the author/model sheet (language ActionLambda kind 6 hands it the two
 * strings of the chosen row, then dismisses the sheet). Reading from that one call site.
 */
fun interface ModelSelectCallback {
    fun invoke(author: String, model: String)
}
