/*
 * Supplies an activity's default ViewModel factory as a no-argument function, reading the property
 * each time it is invoked.
 */
package app.invocation.setting

import io.belvinor.android.box.ui.invocation.InvocationTempleSettingActivity

class DefaultFactoryGetter(val activity: InvocationTempleSettingActivity) : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
