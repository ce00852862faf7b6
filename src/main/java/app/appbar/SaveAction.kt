package app.appbar

/**
 * The app bar title's default click (the edit-with-search page, kind 12): an empty action, as the
 * page's title click is left unset; the weather city search hides the title and saves by picking
 * a result instead.
 */
class SaveAction(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
