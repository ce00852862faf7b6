/*
 * Hands out the activity's default view model provider factory whenever a factory-producing lambda
 * is invoked.
 */
package ui.health

import androidx.lifecycle.ViewModelProvider
import io.belvinor.android.box.ui.health.NucleicAcidActivity

class ViewModelFactoryLambda(val activity: NucleicAcidActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
