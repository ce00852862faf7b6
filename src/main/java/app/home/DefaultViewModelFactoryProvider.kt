/*
 * Returns the default ViewModelProvider.Factory of the activity hosting the given HomeFragment.
 */
package app.home

import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(
    val fragment: HomeFragment,
) : Function0<Any?> {
    override operator fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
