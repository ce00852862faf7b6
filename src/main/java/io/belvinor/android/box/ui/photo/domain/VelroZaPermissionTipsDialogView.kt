/*
 * Builds a permission-tips dialog as a vertical LinearLayout by inflating its layout into itself
 * and wrapping the found views in a shared GenshinRoleBinding. Everything happens in init: it
 * styles the card and its two rows, picks the title and content from showTips, and shows the top
 * tip image only when showTips is true. It then wires four click targets to handler objects: the
 * two rows get action handlers with kinds 15 and 16, and the no-longer-prompt text and the close
 * icon get their own handlers built with this view. The host may replace ivCloseClickListener,
 * which starts as a no-op.
 */
package io.belvinor.android.box.ui.photo.domain

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.explore.actions.ExploreActionHandler
import app.explore3.ImageHelper
import app.explore3.setClickListenerSafe
import app.language.ui.LanguageSettingCallback
import app.photo.ui.VelroZaPermissionTipsHandler
import app.viewbinding.GenshinRoleBinding
import common.CoroutineUtils
import io.belvinor.android.box.R
import util.DimenUtils

@SuppressLint("ViewConstructor")
class VelroZaPermissionTipsDialogView(context: Context, showTips: Boolean = false) :
    LinearLayout(context, null, 0) {

    /**
     * inflate attaches the layout to this view, so the findViewById calls below search the
     * just-inflated children; the returned view itself is not used.
     */
    private val vb = LayoutInflater.from(context).inflate(R.layout.dialog_velro_za_permission_tips, this).let {
        GenshinRoleBinding(
            this,
            findViewById<ImageView>(R.id.iv_top_tips),
            findViewById<ImageView>(R.id.iv_close),
            findViewById<FrameLayout>(R.id.lay_background_dialog),
            findViewById<FrameLayout>(R.id.lay_accessibility),
            findViewById<TextView>(R.id.tv_title),
            findViewById<TextView>(R.id.tv_content),
            findViewById<TextView>(R.id.tv_no_longer_prompt)
        )
    }

    // This layout's views in the shared binding (variant 6 keeps the two rows as its slots).
    private val GenshinRoleBinding.layBackgroundDialog get() = firstView
    private val GenshinRoleBinding.layAccessibility get() = secondView
    /**
     * These getters look the view up again on each access and throw NullPointerException through
     * !! if the id is missing from the layout.
     */
    private val GenshinRoleBinding.ivTopTips get() = root.findViewById<ImageView>(R.id.iv_top_tips)!!
    private val GenshinRoleBinding.ivClose get() = root.findViewById<ImageView>(R.id.iv_close)!!
    private val GenshinRoleBinding.tvTitle get() = root.findViewById<TextView>(R.id.tv_title)!!
    private val GenshinRoleBinding.tvContent get() = root.findViewById<TextView>(R.id.tv_content)!!
    private val GenshinRoleBinding.tvNoLongerPrompt get() = root.findViewById<TextView>(R.id.tv_no_longer_prompt)!!

    // The default close listener does nothing until the host sets one.
    var ivCloseClickListener: Function0<Any?> = {}

    init {
        // Only the bottom padding changes, to 30 dp converted to pixels for this screen's density;
        // the other sides keep their current values.
        setPadding(paddingLeft, paddingTop, paddingRight, DimenUtils.dpToPx(this.context, 30))
        orientation = VERTICAL
        background = ImageHelper.createColorRoundedDrawable(16f, 0f, R.color.color_FFFFFF)
        vb.layBackgroundDialog.background = ImageHelper.createRoundedDrawable(
            R.color.color_F7F7F7,
            radius = 12f
        )
        vb.layAccessibility.background = ImageHelper.createRoundedDrawable(
            R.color.color_F7F7F7,
            radius = 12f
        )
        // The title text depends on showTips: the first tip's, or the one shown while enhanced mode is off.
        vb.tvTitle.text =
            context.getString(if (showTips) R.string.audio_photo_tips_title_first else R.string.audio_photo_tips_title)
        // The content's span text comes from a LanguageSettingCallback given showTips and kind 1.
        CoroutineUtils.setSpanText(vb.tvContent) {
            LanguageSettingCallback(showTips, context, 1).invoke(it)
        }
        vb.ivTopTips.isVisible = showTips

        vb.layBackgroundDialog.setClickListenerSafe {
            ExploreActionHandler(context, 15).invoke(
                it
            )
        }
        vb.layAccessibility.setClickListenerSafe {
            ExploreActionHandler(context, 16).invoke(
                it
            )
        }

        // This uses the same callback type as the content text, but it is built with this view and
        // kind 2.
        vb.tvNoLongerPrompt.setClickListenerSafe {
            LanguageSettingCallback(showTips, this, 2).invoke(
                it
            )
        }
        vb.ivClose.setClickListenerSafe {
            VelroZaPermissionTipsHandler(this, 0).invoke(it)
        }
    }
}
