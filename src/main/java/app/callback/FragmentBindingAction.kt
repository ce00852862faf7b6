package app.callback

import app.search.SearchFragment
import app.viewbinding.FragmentEditWithSearchBinding

/**
 * The edit-with-search page's footer save (kind 8): the typed text is saved through the page's
 * save path (stored and posted only for the weather city type, which hides this button; every
 * type then closes the page with the saved toast).
 */
class FragmentBindingAction(
    private val kind: Int,
    private val fragment: SearchFragment,
    private val binding: FragmentEditWithSearchBinding,
) : () -> Unit {
    override fun invoke() {
        // A typed text names no city, so it goes with an empty id.
        fragment.saveCity("", binding.nameInput.text)
    }
}
