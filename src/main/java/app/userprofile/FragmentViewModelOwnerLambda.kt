/*
 * Picks the view model factory for a fragment: the lazy owner's default factory if it provides
 * one, or else the fragment's own. Reading the owner forces the Lazy.
 */
package app.userprofile

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class FragmentViewModelOwnerLambda(val fragment: EditProfileFragment, val ownerProvider: Lazy<*>) : Lambda<ViewModelProvider.Factory>(0),
    () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = (ownerProvider.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}
