/*
 * Supplies the activity's default ViewModel provider factory each time it is invoked, read fresh
 * on every call.
 */
package standby

import androidx.lifecycle.ViewModelProvider
import io.belvinor.android.box.standby.StandbyExploreActivity

class DefaultViewModelFactoryGetter(private val activity: StandbyExploreActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory
    = activity.defaultViewModelProviderFactory
}
