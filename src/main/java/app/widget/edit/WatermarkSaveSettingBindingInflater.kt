/*
 * Builds a ToolbarScrollBinding2 from layout_toolbar_scroll2. invoke inflates the layout,
 * optionally attaches it, and hands the root to bind2. bind2 looks up every required child and
 * fails fast with a NullPointerException naming the missing view's resource. Ten views reach the
 * binding; two more are only checked for presence and then dropped.
 */
package app.widget.edit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.viewbinding.ToolbarScrollBinding2
import io.belvinor.android.box.R
import io.belvinor.android.box.view.InterceptFrameLayout

object WatermarkSaveSettingBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ToolbarScrollBinding2 {
    override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ToolbarScrollBinding2 {
        // Inflating with attach false and then adding the root by hand keeps root as the layout's
        // own top view, which bind2 later casts to ConstraintLayout.
        val root = inflater.inflate(R.layout.layout_toolbar_scroll2, parent, false)
        // Passing attachToParent as true with a null parent throws here through parent!!.
        if (attachToParent) parent!!.addView(root)
        return bind2(root)
    }
    /**
     * Also usable on an already inflated root; each lookup searches the root's descendants by id
     * and must succeed.
     */
    fun bind2(root: View): ToolbarScrollBinding2 {
        val coverLogo = ViewBindings.findChildViewById<ImageView>(root, R.id.cover_logo)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(R.id.cover_logo)))
        val fontSetting = ViewBindings.findChildViewById<FrameLayout>(root, R.id.preview_container)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(R.id.preview_container)))
        val logoComposeView = ViewBindings.findChildViewById<ComposeView>(root, R.id.compose_view)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(R.id.compose_view)))
        val moreSetting = ViewBindings.findChildViewById<FrameLayout>(root, R.id.frame_layout)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(R.id.frame_layout)))
        val page1 = ViewBindings.findChildViewById<InterceptFrameLayout>(root, R.id.inflated_container)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(R.id.inflated_container)))
        val scrollView = ViewBindings.findChildViewById<NestedScrollView>(root, R.id.scrollView)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(R.id.scrollView)))
        val toolbar = ViewBindings.findChildViewById<Toolbar>(root, io.belvinor.android.box.R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(io.belvinor.android.box.R.id.toolbar)))
        // This lookup uses a literal resource id instead of an R constant; the error message still
        // resolves it to a resource name.
        val tvCoverLogo = ViewBindings.findChildViewById<TextView>(root, 2131364038)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(2131364038)))
        // tv_fps and label_four must exist in the layout, but their views are not kept in the
        // binding.
        ViewBindings.findChildViewById<TextView>(root, R.id.tv_fps)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(R.id.tv_fps)))
        ViewBindings.findChildViewById<TextView>(root, R.id.label_four)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(R.id.label_four)))
        val tvMoreSetting = ViewBindings.findChildViewById<TextView>(root, R.id.tv_upload)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(R.id.tv_upload)))
        // Arguments go by position, so their order must match the constructor's; a root that is
        // not a ConstraintLayout throws ClassCastException.
        return ToolbarScrollBinding2(
            root as ConstraintLayout,
            coverLogo,
            fontSetting,
            logoComposeView,
            moreSetting,
            page1,
            scrollView,
            toolbar,
            tvCoverLogo,
            tvMoreSetting
        )
    }

}
