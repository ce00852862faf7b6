/*
 * Turns a switch-setting layout into a SwitchSettingBinding and checks seven child views by ID, in
 * a fixed order, before it builds the binding. Callers are handed the shared INFLATER instance as
 * a function reference. Each call inflates the layout detached, attaches the root to the parent
 * only when asked, and then walks the nested lookups. The first absent view ends the walk with a
 * NullPointerException that carries its resource name. Because of this, the order of the checks
 * decides which view is reported when several are missing.
 */
package app.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.viewbinding.SwitchSettingBinding
import io.belvinor.android.box.R
import com.github.iielse.switchbutton.SwitchView
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
class PersonalityBindingInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function3<LayoutInflater, ViewGroup?, Boolean, SwitchSettingBinding> {

    companion object {
        @JvmField
        val INFLATER = PersonalityBindingInflater(3, SwitchSettingBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lio/belvinor/android/box/databinding/FragmentPersonalityBinding;", 0)
    }

    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attach: Boolean): SwitchSettingBinding {
        // attachToRoot is false so the returned view is the layout root, which becomes the
        // binding's root below.
        val inflated = inflater.inflate(2131558732, group, false)
        if (attach) {
            // A true attach with a null group throws at the !!.
            group!!.addView(inflated)
        }

        // Each step moves nullViewId to the ID it is about to look up, so the exception below
        // names the first view that was not found.
        var nullViewId = 2131362932
        val combineCl = ViewBindings.findChildViewById(inflated, 2131362932) as ConstraintLayout?
        if (combineCl != null) {
            nullViewId = 2131362991
            val combineFl = ViewBindings.findChildViewById(inflated, 2131362991) as FrameLayout?
            if (combineFl != null) {
                nullViewId = 2131363433
                val switchBtn = ViewBindings.findChildViewById(inflated, 2131363433) as SwitchView?
                if (switchBtn != null) {
                    nullViewId = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById(inflated, R.id.toolbar) as Toolbar?
                    if (toolbar != null) {
                        nullViewId = 2131364132
                        // Like the last check below, this text view only has to exist; the binding
                        // does not keep it.
                        if ((ViewBindings.findChildViewById(inflated, 2131364132) as TextView?) != null) {
                            nullViewId = 2131364133
                            val tvSwitchDesc = ViewBindings.findChildViewById(inflated, 2131364133) as TextView?
                            if (tvSwitchDesc != null) {
                                nullViewId = 2131364240
                                if ((ViewBindings.findChildViewById(inflated, 2131364240) as TextView?) != null) {
                                    // Five of the seven views found are passed on. The root cast
                                    // throws if the layout root is not a ConstraintLayout.
                                    return SwitchSettingBinding(inflated as ConstraintLayout, combineCl, combineFl, switchBtn, toolbar, tvSwitchDesc)
                                }
                            }
                        }
                    }
                }
            }
        }

        throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(nullViewId)}")
    }

}
