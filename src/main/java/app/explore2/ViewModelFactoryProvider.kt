/*
 * Supplies the activity's default view model factory each time it is invoked.
 */
package app.explore2

import io.belvinor.android.box.ui.search.ExploreSearchActivity

class ViewModelFactoryProvider(val activity: ExploreSearchActivity) : () -> Any {
    override fun invoke(): Any = activity.defaultViewModelProviderFactory
}
