/*
 * Supplies the text setting activity's default view model provider factory as a no-argument
 * function, resolved only when it is invoked.
 */
package app.invocation.setting

import androidx.lifecycle.ViewModelProvider
import io.belvinor.android.box.ui.invocation.InvocationTextSettingActivity

internal class TextSettingFactoryLambda(
    private val activity: InvocationTextSettingActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
