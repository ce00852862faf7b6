package app.checker

/**
 * The footer dispatcher's starting target and extra (the edit-with-search page, kind 4): an empty
 * action that stands until the page wires the real delete and save actions in.
 */
class Checker(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
