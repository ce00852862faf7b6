/*
 * Builds a five-star rating panel. The constructor pads and inflates the layout, checks and binds
 * its child views, styles the panel and gives each star a tap handler. A tap calls setStar, which
 * stores the rating in starCount, repaints the stars and restyles binding.titleView. rating and
 * onRated expose starCount and onBtnConfirmClick to outside code, and a popup-view event is logged
 * once during construction when a track context exists.
 */
package io.belvinor.android.box.ui.dialog

import io.belvinor.android.box.R
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBindings
import app.viewbinding.DialogViewBinding
import analytics.actions.AnalyticsEvents
import app.charging.ActionLambda
import app.explore3.ImageHelper
import app.explore3.setClickListenerSafe
import common.dipIntToPxInt
import tracking.findTrackContext
import app.ui.list.SettingsLambda

class UserStarCommentsDialogView(context: Context) : ConstraintLayout(context, null, 0) {
    private val binding: DialogViewBinding

    /**
     * Stars in left-to-right order; each star's array index plus one is the rating it stands for.
     */
    private val starViews: Array<ImageView>

    /**
     * Zero until the first star tap, then 1 to 5; only setStar changes it.
     */
    private var starCount = 0

    var onBtnConfirmClick: Function1<Any?, Any?> = SettingsLambda(12)

    /** The confirm handler reads the chosen star count and passes it to onBtnConfirmClick under these names. */
    val rating: Int get() = starCount

    /**
     * Read-only alias: each read returns the current onBtnConfirmClick, so a reassignment of that
     * property shows up here.
     */
    val onRated: Function1<Any?, Any?> get() = onBtnConfirmClick


    init {
        updatePadding(top = context.dipIntToPxInt(30), bottom = context.dipIntToPxInt(5))
        View.inflate(context, 2131558668, this)
        // Each bound view must exist in the inflated layout
        ViewBindings.findChildViewById<ImageView>(this, 2131362703)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362703))
        ViewBindings.findChildViewById<LinearLayout>(this, 2131362976)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362976))
        val star1 = ViewBindings.findChildViewById<ImageView>(this, R.id.star1)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.star1))
        val star2 = ViewBindings.findChildViewById<ImageView>(this, R.id.star2)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.star2))
        val star3 = ViewBindings.findChildViewById<ImageView>(this, R.id.star3)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.star3))
        val star4 = ViewBindings.findChildViewById<ImageView>(this, R.id.star4)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.star4))
        val star5 = ViewBindings.findChildViewById<ImageView>(this, R.id.star5)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.star5))
        val btnConfirm = ViewBindings.findChildViewById<TextView>(this, R.id.tv_confirm)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tv_confirm))
        val tipsView = ViewBindings.findChildViewById<TextView>(this, R.id.tv_desc)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tv_desc))
        val tvContent = ViewBindings.findChildViewById<TextView>(this, 2131364235)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131364235))
        binding = DialogViewBinding(
            this,
            star1,
            star2,
            star3,
            star4,
            star5,
            btnConfirm,
            tipsView,
            tvContent
        )

        background = ImageHelper.createRoundedDrawable(2131100884, 0, 20f, 0f, 28)
        btnConfirm.background = ImageHelper.createRoundedDrawable(2131099908, 0, Float.MAX_VALUE, 0f, 28)
        btnConfirm.setTextColor(context.getColor(2131100115))

        starViews = arrayOf(
            star1,
            star2,
            star3,
            star4,
            star5
        )

        // Each listener captures its own index, so a tap on the third star calls setStar(2).
        starViews.forEachIndexed { index, imageView ->
            imageView.setOnClickListener {
                setStar(index)
            }
        }

        // Taps on titleView go to an ActionLambda built with this view, the context, code 9 and
        // the binding.
        binding.titleView.setClickListenerSafe(
            ActionLambda(
                this,
                context,
                9,
                binding
            )
        )

        // An event is logged only when findTrackContext returns non-null. Its text is read from
        // subtitleView and actionView as they stand right after inflation.
        val trackContext = context.findTrackContext()
        if (trackContext != null) {
            AnalyticsEvents.trackPopupWindowView(
                1004,
                (binding.subtitleView as TextView).text.toString(),
                (binding.actionView as TextView).text.toString(),
                null,
                "rating_app",
                null,
                null,
                null,
                null,
                null,
                trackContext
            )
        }
    }

    private fun setStar(index: Int) {
        // Every tap sets the gradient background and text color, so repeated taps assign the same
        // values again.
        binding.titleView.background = ImageHelper.createGradientDrawable(
            Float.MAX_VALUE,
            Float.MAX_VALUE,
            2131100745,
            2131100746,
            GradientDrawable.Orientation.RIGHT_LEFT
        )
        (binding.titleView as TextView).setTextColor(context.getColor(2131100884))

        // Worked example: a tap on the third star passes index 2, so starCount becomes 3.
        starCount = index + 1
        // Stars at indices 0 through index get the first image and the rest get the second. So
        // index 2 fills stars one to three and clears four and five, and a tap on a lower star
        // after a higher one clears the higher ones.
        starViews.forEachIndexed { idx, imageView ->
            if (idx <= index) {
                imageView.setImageResource(2131231591)
            } else {
                imageView.setImageResource(2131231566)
            }
        }
    }
}
