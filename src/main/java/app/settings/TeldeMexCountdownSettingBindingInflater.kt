/*
 * Inflates a settings layout and wraps its children in a PreferenceListBinding, checking that each
 * expected child view exists. The object is a three-argument function reference, so it can be
 * passed wherever a (LayoutInflater, ViewGroup?, Boolean) factory is expected. The layout is
 * always inflated detached and attached afterwards only on request. A lookup that finds nothing
 * ends the binding early and turns into an exception that names the resource, so a returned
 * binding always holds all of its views.
 */
package app.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import io.belvinor.android.box.R
import com.github.iielse.switchbutton.SwitchView

import kotlin.jvm.internal.FunctionReferenceImpl

import app.viewbinding.PreferenceListBinding

/**
 * The superclass arguments give the arity, the owner class, the method name and the JVM signature
 * that describe this reference for reflection; invoke below does the actual inflation and binding.
 */
object TeldeMexCountdownSettingBindingInflater :
    FunctionReferenceImpl(
        3, PreferenceListBinding::class.java,
        "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lio/belvinor/android/box/databinding/FragmentTeldeMexCountdownSettingBinding;",
        0
    ), Function3<Any?, Any?, Any?, Any?> {

    /**
     * p1 must be a LayoutInflater and p3 a Boolean, or the casts throw ClassCastException; p2 may
     * be null only when p3 is false, because attaching dereferences it.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val layoutInflater = p1 as LayoutInflater
        val parent = p2 as ViewGroup?
        val attachToParent = p3 as Boolean
        // Passing false stops inflate from attaching, and it then returns the inflated layout root
        // rather than the parent, which the LinearLayout cast below relies on.
        val view = layoutInflater.inflate(2131558710, parent, false)
        if (attachToParent) {
            // Attaching is done by hand after inflation, so with a true flag and a null parent the
            // !! throws before any lookup runs.
            parent!!.addView(view)
        }
        // Looks up every required child view in turn; id holds the one that is missing when the lookup stops early
        var id = 2131362152
        // Inside run, return@run leaves only the block, so control falls through to the exception
        // below; the return at the end of the block leaves invoke itself with the finished
        // binding.
        run {
            val checkBox1 = ViewBindings.findChildViewById<CheckBox>(view, id) ?: return@run
            id = 2131362153
            val checkBox2 = ViewBindings.findChildViewById<CheckBox>(view, id) ?: return@run
            id = 2131362156
            val checkBox3 = ViewBindings.findChildViewById<CheckBox>(view, id) ?: return@run
            id = 2131362157
            val checkBox4 = ViewBindings.findChildViewById<CheckBox>(view, id) ?: return@run
            id = 2131362159
            val checkBox5 = ViewBindings.findChildViewById<CheckBox>(view, id) ?: return@run
            id = 2131362160
            val checkBox6 = ViewBindings.findChildViewById<CheckBox>(view, id) ?: return@run
            id = 2131362161
            val checkBox7 = ViewBindings.findChildViewById<CheckBox>(view, id) ?: return@run
            id = 2131362781
            val constraintLayout1 = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            // The root cast happens after the first eight lookups, so a root that is not a
            // LinearLayout throws ClassCastException rather than the missing-view exception.
            val root = view as LinearLayout
            id = 2131362835
            val constraintLayout2 = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131362836
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = 2131362837
            val constraintLayout3 = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131362840
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = 2131362846
            val constraintLayout4 = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131362874
            val constraintLayout5 = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131362875
            val constraintLayout6 = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131362896
            val constraintLayout7 = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131362897
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = 2131362898
            val constraintLayout8 = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131362900
            val constraintLayout9 = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131362963
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = 2131362964
            val linearLayout = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = 2131362978
            val constraintLayout10 = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131362991
            val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            id = 2131363004
            val constraintLayout11 = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131363319
            val switchView = ViewBindings.findChildViewById<SwitchView>(view, id) ?: return@run
            // This ID comes from the R class, unlike the literal IDs around it, but it is checked
            // the same way.
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id) ?: return@run
            id = 2131363873
            val textView1 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131363888
            val textView2 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131363963
            val textView3 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131363964
            val textView4 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131363965
            val textView5 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131363966
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131363985
            val textView6 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131363992
            val textView7 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131364033
            val textView8 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131364034
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131364035
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131364067
            val textView9 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131364068
            val textView10 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131364069
            val textView11 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131364070
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131364076
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131364077
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131364200
            val textView12 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131364235
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131364240
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131364272
            val textView13 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131364273
            val textView14 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131364319
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131364326
            val textView15 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            // Constructor arguments follow lookup order with the root first, so adding or removing
            // a bound view means changing PreferenceListBinding's constructor to match.
            return PreferenceListBinding(
                root, checkBox1, checkBox2, checkBox3,
                checkBox4, checkBox5, checkBox6, checkBox7, constraintLayout1, constraintLayout2,
                constraintLayout3, constraintLayout4, constraintLayout5, constraintLayout6,
                constraintLayout7, constraintLayout8, constraintLayout9, linearLayout,
                constraintLayout10, frameLayout, constraintLayout11, switchView,
                toolbar, textView1, textView2, textView3, textView4,
                textView5, textView6, textView7, textView8, textView9,
                textView10, textView11, textView12, textView13, textView14,
                textView15
            )
        }
        // Reached only after a failed lookup, with id still holding the failing ID; for example,
        // if the third check box is absent, id is 2131362156 and getResourceName turns it into a
        // readable resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        // Callers never receive a partial or null binding from this method: it either returns a
        // complete binding or throws.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
