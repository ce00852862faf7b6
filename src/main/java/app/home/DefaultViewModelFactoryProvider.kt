package app.home

import androidx.lifecycle.ViewModelProvider
import callback.Callback0

class DefaultViewModelFactoryProvider(
    val fragment: HomeFragment,
) : Callback0 {
    /**
     * Uses the activity's factory, so view models built with it come from the host activity's
     * default factory.
     */
    override operator fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().getDefaultViewModelProviderFactory()
}
