package ui.health

import io.belvinor.android.box.ui.health.NucleicAcidActivity

/**
 * Supplies the activity's view model store for [type] 0, its default creation extras otherwise.
 */
class ViewModelStoreLambda(val activity: NucleicAcidActivity, val type: Int) : () -> Any {

    override fun invoke(): Any {
        // Type 0 supplies the view model store; any other type supplies the default creation
        // extras.
        return when (type) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
