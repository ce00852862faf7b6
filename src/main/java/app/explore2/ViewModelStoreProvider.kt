/*
 * Returns the activity's view model store when searchAction is 0, and its default creation extras
 * otherwise.
 */
package app.explore2

import io.belvinor.android.box.ui.search.ExploreSearchActivity

class ViewModelStoreProvider(
    val activity: ExploreSearchActivity,
    val searchAction: Int,
) : () -> Any {
    override fun invoke(): Any = when (searchAction) {
        0 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
