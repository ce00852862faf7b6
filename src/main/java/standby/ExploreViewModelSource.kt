/*
 * Returns the activity's ViewModelStore when kind is 0, and its default creation extras for any
 * other kind.
 */
package standby

import io.belvinor.android.box.standby.StandbyExploreActivity

class ExploreViewModelSource(
    private val activity: StandbyExploreActivity,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
