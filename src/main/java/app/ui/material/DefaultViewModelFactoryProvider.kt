/*
 * Lazily supplies the host activity's default ViewModel factory; requireActivity throws if the
 * fragment is detached.
 */
package app.ui.material

import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(
    private val fragment: MaterialSearchTypeFragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
