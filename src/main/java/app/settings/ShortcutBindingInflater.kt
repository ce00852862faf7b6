/*
 * Inflates the shortcut settings layout and builds a SettingsBinding4 from it. It is a
 * three-argument function object that the fragment's binding code calls with a LayoutInflater, an
 * optional parent and an attach flag. The layout is always inflated unattached, and is added to
 * the parent only when the flag is true. Each required child is then looked up by id, and the
 * first absent one makes missing throw, so a binding is returned only when every listed view
 * exists. The companion holds the single shared instance that ShortcutSettingFragment hands out.
 */
package app.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings

import io.belvinor.android.box.R
import com.github.iielse.switchbutton.SwitchView

import app.viewbinding.SettingsBinding4
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Extending FunctionReferenceImpl lets the object carry reference metadata (arity, owner class,
 * name, JVM signature) while still being callable through invoke.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
class ShortcutBindingInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?, Any?, Any?) -> Any {

    /**
     * The arguments arrive untyped, so the casts enforce the contract. p0 must be a LayoutInflater
     * and p2 a non-null Boolean, or a cast exception is thrown before anything is inflated.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any {
        val inflater = p0 as LayoutInflater
        val parent = p1 as ViewGroup?
        val attachToParent = p2 as Boolean
        // Passing parent with attach set to false lets the inflater size the root from the
        // parent's layout params without attaching it yet.
        val root = inflater.inflate(2131558738, parent, false)
        if (attachToParent) {
            // An attach flag of true with a null parent fails here with a NullPointerException.
            parent!!.addView(root)
        }
        val scrollView = ViewBindings.findChildViewById<NestedScrollView>(root, 2131362809)
            ?: missing(2131362809, root)
        val oneClear = ViewBindings.findChildViewById<ConstraintLayout>(root, 2131362868)
            ?: missing(2131362868, root)
        val twoClear = ViewBindings.findChildViewById<ConstraintLayout>(root, 2131362929)
            ?: missing(2131362929, root)
        val threeClear = ViewBindings.findChildViewById<ConstraintLayout>(root, 2131362948)
            ?: missing(2131362948, root)
        val fourClear = ViewBindings.findChildViewById<ConstraintLayout>(root, 2131362952)
            ?: missing(2131362952, root)
        val fiveClear = ViewBindings.findChildViewById<ConstraintLayout>(root, 2131362956)
            ?: missing(2131362956, root)
        // The result is discarded; the lookup only confirms that this view exists, because the
        // binding has no slot for it.
        ViewBindings.findChildViewById<ConstraintLayout>(root, 2131362966)
            ?: missing(2131362966, root)
        val sixClear = ViewBindings.findChildViewById<ConstraintLayout>(root, 2131363024)
            ?: missing(2131363024, root)
        val sevenClear = ViewBindings.findChildViewById<ConstraintLayout>(root, 2131363029)
            ?: missing(2131363029, root)
        val inflatedContainer = ViewBindings.findChildViewById<FrameLayout>(root, 2131363034)
            ?: missing(2131363034, root)
        val switchView = ViewBindings.findChildViewById<SwitchView>(root, 2131363670)
            ?: missing(2131363670, root)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(root, R.id.toolbar)
            ?: missing(R.id.toolbar, root)
        ViewBindings.findChildViewById<TextView>(root, 2131363986)
            ?: missing(2131363986, root)
        val textOne = ViewBindings.findChildViewById<TextView>(root, 2131364019)
            ?: missing(2131364019, root)
        ViewBindings.findChildViewById<TextView>(root, 2131364020)
            ?: missing(2131364020, root)
        val textTwo = ViewBindings.findChildViewById<TextView>(root, 2131364126)
            ?: missing(2131364126, root)
        val textThree = ViewBindings.findChildViewById<TextView>(root, 2131364169)
            ?: missing(2131364169, root)
        val textFour = ViewBindings.findChildViewById<TextView>(root, 2131364174)
            ?: missing(2131364174, root)
        ViewBindings.findChildViewById<TextView>(root, 2131364176)
            ?: missing(2131364176, root)
        val textFive = ViewBindings.findChildViewById<TextView>(root, 2131364178)
            ?: missing(2131364178, root)
        val textSix = ViewBindings.findChildViewById<TextView>(root, 2131364189)
            ?: missing(2131364189, root)
        ViewBindings.findChildViewById<TextView>(root, 2131364240)
            ?: missing(2131364240, root)
        val textSeven = ViewBindings.findChildViewById<TextView>(root, 2131364317)
            ?: missing(2131364317, root)
        ViewBindings.findChildViewById<TextView>(root, 2131364318)
            ?: missing(2131364318, root)
        // The root must be a LinearLayout, or the cast throws. Arguments are positional, so their
        // order must match the SettingsBinding4 constructor exactly.
        return SettingsBinding4(
            root as LinearLayout, scrollView, oneClear, twoClear, threeClear, fourClear, fiveClear,
            sixClear,
            sevenClear,
            inflatedContainer,
            switchView,
            toolbar,
            textOne,
            textTwo,
            textThree,
            textFour,
            textFive,
            textSix,
            textSeven
        )
    }

    companion object {

        /**
         * Arity 3 matches the three parameters of invoke. The signature string describes a static
         * inflate(LayoutInflater, ViewGroup, boolean) that returns a binding.
         */
        val inflater: ShortcutBindingInflater = ShortcutBindingInflater(
            3,
            SettingsBinding4::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lio/belvinor/android/box/databinding/FragmentShortcutWidgetSettingBinding;",
            0
        )

        /**
         * Returning Nothing lets each elvis branch type-check as the looked-up view.
         * getResourceName turns the id into a readable name for the message.
         */
        private fun missing(id: Int, rootView: View): Nothing {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        }
    }
}
