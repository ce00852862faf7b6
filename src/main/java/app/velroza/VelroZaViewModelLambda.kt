/*
 * Returns the activity's view model store for selector 0, and its default view model creation
 * extras for any other selector.
 */
package app.velroza

import io.belvinor.android.box.ui.velroza.VelroZaPreviewActivity

class VelroZaViewModelLambda(
    private val activity: VelroZaPreviewActivity,
    private val selector: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (selector) {
            0 -> {
                return activity.viewModelStore
            }

            else -> {
                return activity.defaultViewModelCreationExtras
            }
        }
    }
}
