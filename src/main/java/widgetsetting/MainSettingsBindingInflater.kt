/*
 * Inflates the common widget setting layout and collects its child views into a binding object, or
 * fails naming the first view that is absent. The object implements the three-argument inflate
 * function type, so it can be passed wherever such a function is expected. The layout is always
 * inflated detached, then added to the parent only when asked. Each child is then looked up by id
 * in a fixed order inside a run block. The first lookup that returns null leaves the block early,
 * and the shared id variable still names that view for the exception. Some lookups keep no result;
 * they only require that view to be present.
 */
package widgetsetting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import io.belvinor.android.box.R
import com.lihang.ShadowLayout
import databinding.FragmentCommonWidgetSettingBinding
import io.belvinor.android.box.view.easyselector.EasySelector

/**
 * Inflates the common widget setting layout and binds its child views.
 */
internal object MainSettingsBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentCommonWidgetSettingBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentCommonWidgetSettingBinding {
        // Passing false makes inflate return the layout's own root rather than the parent, which
        // the binding and the root cast below need; attaching is then done by hand.
        val view = inflater.inflate(R.layout.layout_fragment_common_widget_setting, parent, false)
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or the !! throws before any
            // lookup happens.
            parent!!.addView(view)
        }
        // Holds the id of the view being looked up, so a missing one can be reported
        var id = 2131361979
        // Every ?: return@run exits only this block, skipping the binding return at its end, so
        // control reaches the error code below. For example, if the second check box is missing,
        // id still holds the value assigned just before that lookup, and the message names that
        // view.
        run {
            val selector = ViewBindings.findChildViewById<EasySelector>(view, id) ?: return@run
            id = 2131362154
            val checkBox = ViewBindings.findChildViewById<CheckBox>(view, id) ?: return@run
            id = 2131362162
            val secondCheckBox = ViewBindings.findChildViewById<CheckBox>(view, id) ?: return@run
            id = 2131362392
            val secondSelector = ViewBindings.findChildViewById<EasySelector>(view, id) ?: return@run
            id = 2131362605
            // The result is discarded, but a missing view still aborts the binding just like a
            // kept one.
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131362647
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131362721
            val firstImage = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131362722
            val secondImage = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.compose_view
            val composeView = ViewBindings.findChildViewById<ComposeView>(view, id) ?: return@run
            id = 2131362879
            val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, id) ?: return@run
            id = 2131362911
            val linearLayout = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = 2131362913
            val firstShadowLayout = ViewBindings.findChildViewById<ShadowLayout>(view, id) ?: return@run
            id = 2131362915
            val firstConstraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131362916
            val secondConstraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131362924
            val thirdConstraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.frame_layout
            val firstFrameLayout = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            id = R.id.widget_layout
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131363027
            val secondShadowLayout = ViewBindings.findChildViewById<ShadowLayout>(view, id) ?: return@run
            id = R.id.second_frame_layout
            val secondFrameLayout = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            id = R.id.inflated_container
            val thirdFrameLayout = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            id = 2131363070
            val plainView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.easy_selector
            val thirdSelector = ViewBindings.findChildViewById<EasySelector>(view, id) ?: return@run
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id) ?: return@run
            id = 2131363873
            val firstText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131364003
            val secondText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131364038
            val thirdText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131364095
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131364096
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131364097
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131364112
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131364113
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131364114
            val fourthText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_fps
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_cpu
            val fifthText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.footer_text
            val sixthText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            // Arguments are positional and must follow the binding constructor's parameter order.
            // The root cast throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return FragmentCommonWidgetSettingBinding(
                view as ConstraintLayout,
                selector, checkBox, secondCheckBox, secondSelector, firstImage,
                secondImage, composeView, scrollView, linearLayout, firstShadowLayout,
                firstConstraintLayout, secondConstraintLayout, thirdConstraintLayout, firstFrameLayout,
                secondShadowLayout, secondFrameLayout, thirdFrameLayout, plainView,
                thirdSelector, toolbar, firstText, secondText, thirdText,
                fourthText, fifthText, sixthText
            )
        }
        // Resolves the failing id to its full resource name for the message; getResourceName
        // throws Resources.NotFoundException if the id is not a known resource.
        val resourceName = view.resources.getResourceName(id)
        // This is reached only when a lookup returned null, never after a successful return from
        // the run block.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
