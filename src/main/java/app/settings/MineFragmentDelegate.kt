/*
 * Defines a binding-based fragment whose base class inflates through
 * PersonalityBindingInflater.INFLATER and then passes the resulting binding to a
 * WidgetLambdaDispatcher created with this fragment and code 17.
 */
package app.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.dispatch.WidgetLambdaDispatcher
import app.ui.binding.BaseBindingFragment
import app.viewbinding.SwitchSettingBinding

class MineFragmentDelegate : BaseBindingFragment<SwitchSettingBinding>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding {
        return PersonalityBindingInflater.INFLATER
    }

    override fun createBindingCallback(): (ViewBinding) -> Unit {
        return WidgetLambdaDispatcher(this, 17) as (ViewBinding) -> Unit
    }
}
