/*
 * Returns the host activity's view model store for type 0, otherwise its default view model
 * creation extras.
 */
package app.ui.material

import androidx.fragment.app.Fragment

class ActivityViewModelSource(
    val fragment: Fragment,
    val type: Int
) : Function0<Any> {

    override operator fun invoke(): Any = when (type) {
        0 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
