/*
 * Builds a ColorBarBinding for the widget setting layout. It inflates the layout, adds it to the
 * parent only when asked, then looks up each required child view by ID and passes them to the
 * binding constructor. A missing child stops the build with a NullPointerException that names the
 * absent ID, so a returned binding holds non-null references to all the views it receives.
 */
package app.fliptime

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import io.belvinor.android.box.R
import io.belvinor.android.box.view.ColorBarView
import app.viewbinding.ColorBarBinding

/**
 * As a Function3 object it can be passed wherever an (inflater, parent, attach) factory is
 * expected. It holds no state, so the single instance serves every call.
 */
object WidgetSettingBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ColorBarBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ColorBarBinding {
        // Inflated with attach set to false so the view gets the parent's layout params without
        // being added. Adding happens only on request, below.
        val root = inflater.inflate(R.layout.layout_fragment_time2x2_widget_setting, parent, false)
        if (attachToParent) {
            // With attachToParent true, a null parent throws here, before any child lookup.
            parent!!.addView(root)
        }
        // Each lookup searches the subtree of root. A missing view throws a NullPointerException
        // whose message carries the resource name of the ID given to getResourceName, so no
        // binding is built half-filled.
        val colorBar = ViewBindings.findChildViewById<ColorBarView>(root, R.id.color_bar)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131362182)}")
        val composeView = ViewBindings.findChildViewById<ComposeView>(root, R.id.compose_view)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131362803)}")
        val linearLayout = ViewBindings.findChildViewById<LinearLayout>(root, R.id.scroll_view)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131362809)}")
        val frameLayout = ViewBindings.findChildViewById<FrameLayout>(root, R.id.frame_layout)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131362991)}")
        // Lookup order decides which missing view is reported, because only the first absent one
        // raises.
        val contentLayout = ViewBindings.findChildViewById<LinearLayout>(root, 2131363544)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131363544)}")
        val relativeLayout = ViewBindings.findChildViewById<RelativeLayout>(root, 2131363545)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131363545)}")
        val toolbar = ViewBindings.findChildViewById<Toolbar>(root, R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.toolbar)}")
        val tvDays = ViewBindings.findChildViewById<TextView>(root, R.id.tv_days)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131363857)}")
        val tvEditTimes = ViewBindings.findChildViewById<TextView>(root, R.id.tv_edit_times)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131363859)}")
        val tvEditTitle = ViewBindings.findChildViewById<TextView>(root, R.id.tv_edit_title)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131363893)}")
        val tvHours = ViewBindings.findChildViewById<TextView>(root, R.id.tv_hours)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131364026)}")
        val tvMinutes = ViewBindings.findChildViewById<TextView>(root, R.id.tv_minutes)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131364028)}")
        val tvSeconds = ViewBindings.findChildViewById<TextView>(root, R.id.tv_seconds)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131364080)}")
        val tvStart = ViewBindings.findChildViewById<TextView>(root, R.id.tv_start)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131364082)}")
        val tvStartTitle = ViewBindings.findChildViewById<TextView>(root, R.id.tv_start_title)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131364203)}")
        val txtTitle = ViewBindings.findChildViewById<TextView>(root, 2131364204)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131364204)}")
        // Required to be present, but not kept in the binding
        ViewBindings.findChildViewById<TextView>(root, R.id.label_four)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131364240)}")
        // root is cast to ConstraintLayout, so a layout whose top element is another type fails
        // here with a ClassCastException. The views go to the constructor in the order they were
        // looked up.
        return ColorBarBinding(root as ConstraintLayout, colorBar, composeView, linearLayout, frameLayout, contentLayout, relativeLayout, toolbar, tvDays, tvEditTimes, tvEditTitle, tvHours, tvMinutes, tvSeconds, tvStart, tvStartTitle, txtTitle)
    }
}
