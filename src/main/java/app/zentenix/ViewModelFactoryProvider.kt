/*
 * Supplies the activity's default ViewModel factory as a callable, reading it only when invoked.
 */
package app.zentenix

import androidx.lifecycle.ViewModelProvider
import io.belvinor.android.box.ui.zenteNix.ZenteNixTypeSwitchSettingActivity

class ViewModelFactoryProvider(
    val activity: ZenteNixTypeSwitchSettingActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
