package app.settings

import app.dispatch.WidgetLambdaDispatcher
import app.ui.binding.BaseBindingFragment
import app.viewbinding.SwitchSettingBinding

/**
 * Fragment bound to SwitchSettingBinding; inflation and the binding callback come from the two
 * overrides.
 */
class MineFragmentDelegate : BaseBindingFragment<SwitchSettingBinding>() {

    override fun getBindingInflater(): Function3<Any?, Any?, Any?, Any?> {
        return PersonalityBindingInflater
    }

    override fun createBindingCallback(): Function1<Any?, Any?> {
        // Binding setup is dispatched with case 17.
        return WidgetLambdaDispatcher(this, 17)
    }
}
