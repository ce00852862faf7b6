package app.settings

import app.dispatch.WidgetLambdaDispatcher
import app.functions.Callback1
import app.functions.ModifierMaterializer
import app.ui.binding.BaseBindingFragment
import app.viewbinding.SwitchSettingBinding

/**
 * Fragment bound to SwitchSettingBinding; inflation and the binding callback come from the two
 * overrides.
 */
class MineFragmentDelegate : BaseBindingFragment<SwitchSettingBinding>() {

    override fun getBindingInflater(): ModifierMaterializer {
        return PersonalityBindingInflater
    }

    override fun createBindingCallback(): Callback1 {
        // Binding setup is dispatched with case 17.
        return WidgetLambdaDispatcher(this, 17)
    }
}
