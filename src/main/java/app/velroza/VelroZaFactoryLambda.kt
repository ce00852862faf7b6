/*
 * Returns the activity's default view model provider factory each time it is invoked.
 */
package app.velroza

import io.belvinor.android.box.ui.velroza.VelroZaPreviewActivity

class VelroZaFactoryLambda(private val activity: VelroZaPreviewActivity) : () -> Any? {
    override fun invoke(): Any? {
        return activity.defaultViewModelProviderFactory
    }
}
