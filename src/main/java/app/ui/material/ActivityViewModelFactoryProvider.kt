/*
 * Function object that returns the activity's default ViewModelProvider factory, read on each call
 * rather than captured once.
 */
package app.ui.material

import androidx.lifecycle.ViewModelProvider
import io.belvinor.android.box.ui.material.MaterialAggregateLandingActivity

class ActivityViewModelFactoryProvider(
    val activity: MaterialAggregateLandingActivity,
) : () -> ViewModelProvider.Factory {

    override fun invoke() = activity.defaultViewModelProviderFactory
}
