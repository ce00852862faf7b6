/*
 * Supplies the image setting activity's default view model provider factory as a no-argument
 * function, resolved only when it is invoked.
 */
package app.invocation.setting

import androidx.lifecycle.ViewModelProvider
import io.belvinor.android.box.ui.invocation.InvocationImageSettingActivity

internal class ImageSettingFactoryLambda(
    private val activity: InvocationImageSettingActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
