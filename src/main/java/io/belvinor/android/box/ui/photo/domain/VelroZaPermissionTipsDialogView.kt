package io.belvinor.android.box.ui.photo.domain

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.explore.actions.ExploreActionHandler
import app.explore3.ImageHelper
import app.explore3.setClickListenerSafe
import app.language.ui.LanguageSettingCallback
import app.photo.ui.VelroZaPermissionTipsHandler
import eventbus.ValueSupplier
import app.viewbinding.GenshinRoleBinding
import appupdate.internal.AndroidUtils
import io.belvinor.android.box.R
import util.DimenUtils

/**
 * Built only in code with a showTips flag, so the lint check for the XML-inflation constructor is
 * suppressed.
 */
@SuppressLint("ViewConstructor")
class VelroZaPermissionTipsDialogView(context: Context, showTips: Boolean = false) :
    LinearLayout(context, null, 0) {

    /**
     * Inflating with this as root attaches the binding's views directly under this layout.
     */
    private val vb = GenshinRoleBinding.inflate(LayoutInflater.from(context), this)

    var ivCloseClickListener: Function0<Any?> = ValueSupplier(7)

    init {
        // Only the bottom padding is replaced, with 30dp; the other three sides keep their current
        // values.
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
        // The title text depends on showTips, picking between the reset and confirm strings.
        vb.tvTitle.text =
            context.getString(if (showTips) R.string.reset else R.string.confirm)
        AndroidUtils.setSpanClickListener(vb.tvContent) {
            LanguageSettingCallback(showTips, context, 1).invoke(it)
        }
        // The top tips image is shown only when showTips is true.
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

        // The handler here receives this view rather than the context, unlike the span click
        // handler above.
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
