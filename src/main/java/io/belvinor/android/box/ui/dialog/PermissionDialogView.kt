/*
 * Builds a vertical permission dialog panel in code. The constructor inflates a layout into this
 * view, resolves four child views and wraps them in a DialogViewBinding. It then rounds the
 * panel's background, sizes the scroll area and styles the confirm button. A confirm tap goes to
 * an ActionLambda that holds this view, the context, code 7 and the binding.
 */
package io.belvinor.android.box.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.viewability.ScreenMetrics
import app.viewbinding.DialogViewBinding
import app.actions.lambda.ProviderLambda
import app.charging.ActionLambda
import app.explore3.ImageHelper
import app.explore3.setClickListenerSafe
import app.widget.WidgetUtils.updateSize
import io.belvinor.android.box.R

class PermissionDialogView(context: Context) : LinearLayout(context, null, 0) {
    /**
     * Starts as ProviderLambda(29), so the property holds a handler even before a caller assigns
     * its own.
     */
    var confirmClickListener: Function0<Any?> = ProviderLambda(29)

    val binding: DialogViewBinding

    init {
        // The two-argument inflate attaches the inflated children to this layout, which is why the
        // lookups below search this view.
        LayoutInflater.from(context).inflate(2131559175, this)
        // Each bound view must exist in the inflated layout
        val scrollView = ViewBindings.findChildViewById<NestedScrollView>(this, R.id.scrollView)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.scrollView))
        val tvConfirm = ViewBindings.findChildViewById<TextView>(this, R.id.tv_confirm)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tv_confirm))
        val tvTitle = ViewBindings.findChildViewById<TextView>(this, 2131363917)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363917))
        val tvContent = ViewBindings.findChildViewById<TextView>(this, 2131364235)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131364235))
        binding =
            DialogViewBinding(
                this,
                scrollView,
                tvConfirm,
                tvTitle,
                tvContent
            )
        orientation = VERTICAL
        background =
            ImageHelper.createColorRoundedDrawable(16f, 0f, 2131100884)

        scrollView.visibility = View.VISIBLE
        // The height follows screen width, not screen height: a 1080-pixel-wide screen gives 1080
        // × 0.23 = 248.4, which toInt truncates to 248 pixels.
        scrollView.updateSize(height = (ScreenMetrics.screenWidth * 0.23).toInt())
        tvConfirm.background = ImageHelper.createRoundedDrawable(2131099742, 0, 12f, 0f, 28)

        tvConfirm.setClickListenerSafe(
            ActionLambda(
                this,
                context,
                7,
                binding
            )
        )
    }
}
