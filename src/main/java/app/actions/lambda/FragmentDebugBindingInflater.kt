/*
 * Inflates a debug panel layout and wraps its children in a DebugPanelBinding. The layout is
 * always inflated unattached and is added to the parent only when asked. Each child is then looked
 * up by ID through requireView. If a child is missing, requireView throws NullPointerException
 * naming the first missing ID, so the order of the lookups decides which ID is reported. Some
 * lookups keep no result and only check that the view exists. The inflated root is cast to
 * FrameLayout and passed to the binding twice.
 */
package app.actions.lambda

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import io.belvinor.android.box.R
import com.github.iielse.switchbutton.SwitchView

import app.viewbinding.DebugPanelBinding

internal fun FragmentDebugBindingInflater(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
): DebugPanelBinding {
    // Passing false lets a non-null parent supply layout params without attaching the view, so
    // attaching stays under the attachToParent flag below.
    val viewRoot = inflater.inflate(2131558704, parent, false)

    // If attachToParent is true and parent is null, the !! throws NullPointerException before any
    // child lookup runs.
    if (attachToParent) {
        parent!!.addView(viewRoot)
    }

    // Looks up a required child; the first missing one is reported by its resource name.
    fun <T : View> requireView(id: Int): T =
        ViewBindings.findChildViewById<T>(viewRoot, id)
            ?: throw NullPointerException("Missing required view with ID: " + viewRoot.resources.getResourceName(id))

    // The result is discarded: this only makes the binding fail fast when the view is absent.
    requireView<TextView>(2131361818)
    // Every Button, TextView and SwitchView lookup infers its type from the declared val, and a
    // wrong type fails with ClassCastException.
    val button1: Button = requireView(2131362033)
    val button2: Button = requireView(2131362035)
    val button3: Button = requireView(2131362043)
    val button4: Button = requireView(2131362047)
    val button5: Button = requireView(2131362050)
    val button6: Button = requireView(2131362052)
    val button7: Button = requireView(2131362053)
    val button8: Button = requireView(2131362054)
    val button9: Button = requireView(2131362056)
    val button10: Button = requireView(2131362061)
    val button11: Button = requireView(2131362062)
    val button12: Button = requireView(2131362067)
    val button13: Button = requireView(2131362069)
    val button14: Button = requireView(2131362070)
    val button15: Button = requireView(2131362071)
    val button16: Button = requireView(2131362074)
    val button17: Button = requireView(2131362075)
    val button18: Button = requireView(2131362076)
    val button19: Button = requireView(2131362077)
    val button20: Button = requireView(2131362081)
    val button21: Button = requireView(2131362083)
    val button22: Button = requireView(2131362084)
    val button23: Button = requireView(2131362085)
    val button24: Button = requireView(2131362087)
    val button25: Button = requireView(2131362088)
    val button26: Button = requireView(2131362089)
    val button27: Button = requireView(2131362090)
    val button28: Button = requireView(2131362092)
    val button29: Button = requireView(2131362095)
    val button30: Button = requireView(2131362103)
    val button31: Button = requireView(2131362104)
    val button32: Button = requireView(2131362106)
    val button33: Button = requireView(2131362108)
    val button34: Button = requireView(2131362113)
    val composeView1: ComposeView = requireView(2131362185)
    val composeView2: ComposeView = requireView(2131362186)
    val switchView1: SwitchView = requireView(2131362234)
    val editText1: EditText = requireView(2131362287)
    val editText2: EditText = requireView(2131362306)
    val textView1: TextView = requireView(2131362367)
    val switchView2: SwitchView = requireView(2131362399)
    val switchView3: SwitchView = requireView(2131362403)
    requireView<ConstraintLayout>(2131362754)
    // The cast throws ClassCastException if the layout's root is not a FrameLayout. When
    // attachToParent was true, the view has already been added to parent by then.
    val root = viewRoot as FrameLayout
    requireView<ConstraintLayout>(2131362859)
    val frameLayout: FrameLayout = requireView(2131363023)
    // Unlike the other lookups, this one uses the R.id constant, so it follows the generated
    // resource ID.
    val toolbar: Toolbar = requireView(R.id.toolbar)
    requireView<TextView>(2131363846)
    requireView<TextView>(2131364004)
    val textView2: TextView = requireView(2131364073)
    val textView3: TextView = requireView(2131364123)
    val textView4: TextView = requireView(2131364141)
    val textView5: TextView = requireView(2131364184)
    val textView6: TextView = requireView(2131364185)
    requireView<TextView>(2131364240)
    val textView7: TextView = requireView(2131364281)
    val switchView4: SwitchView = requireView(2131364385)

    // Arguments are matched by position. Many share a type, so swapping two of them still compiles
    // but binds the wrong view. root is passed both first and as the 44th argument.
    return DebugPanelBinding(
        root,
        button1,
        button2,
        button3,
        button4,
        button5,
        button6,
        button7,
        button8,
        button9,
        button10,
        button11,
        button12,
        button13,
        button14,
        button15,
        button16,
        button17,
        button18,
        button19,
        button20,
        button21,
        button22,
        button23,
        button24,
        button25,
        button26,
        button27,
        button28,
        button29,
        button30,
        button31,
        button32,
        button33,
        button34,
        composeView1,
        composeView2,
        switchView1,
        editText1,
        editText2,
        textView1,
        switchView2,
        switchView3,
        root,
        frameLayout,
        toolbar,
        textView2,
        textView3,
        textView4,
        textView5,
        textView6,
        textView7,
        switchView4,
    )
}
