package app.ui.material

import io.belvinor.android.box.ui.material.MaterialAggregateLandingActivity

// Kind 0 supplies the view model store; any other kind supplies the default creation extras.
class ActivityViewStoreProvider(
    val activity: MaterialAggregateLandingActivity,
    val kind: Int,
) : () -> Any {

    /**
     * The return type is Any, so callers must cast the result to match the kind they built.
     */
    override fun invoke(): Any = when (kind) {
        0 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
