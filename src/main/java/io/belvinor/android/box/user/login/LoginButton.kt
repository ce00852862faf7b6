/*
 * Lays out a horizontal, centered row with a 20dp icon and a 14sp label placed 5dp after it.
 * Callers then restyle the icon, its tint, the label text and the rounded background through
 * applyStyle. The constructor only builds the children, so the button shows nothing until
 * applyStyle runs, except in the layout editor preview, where a sample style is applied.
 */
package io.belvinor.android.box.user.login

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import dimen.dipToPx
import dimen.dipToPxInt
import app.util2.ResourceHelper
import app.explore3.ImageHelper
import io.belvinor.android.box.R

/**
 * Login button with an icon and a label
 */
@Suppress("LeakingThis")
class LoginButton(context: Context) : LinearLayout(context, null, 0) {
    private val iconView = AppCompatImageView(context)
    private val labelView = AppCompatTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        labelView.textSize = 14f

        // Both dimensions are converted from dp to pixels for the current screen density, so the
        // icon stays 20dp square on every device.
        addView(
                iconView,
                dipToPxInt(context, 20),
                dipToPxInt(context, 20)
        )
        addView(
                labelView,
                ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // marginStart rather than a left margin, so the gap stays between icon and
                    // label when the layout is mirrored for right-to-left languages.
                    marginStart = dipToPx(context, 5f)
                }
        )

        // isInEditMode is true only inside the IDE layout preview, so real screens must call
        // applyStyle themselves.
        if (isInEditMode) {
            applyStyle(
                    R.drawable.umeng_socialize_qq_on,
                    R.color.red_400,
                    R.string.ps_login_previous_account,
                    R.color.gray_200
            )
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun applyStyle(@DrawableRes iconId: Int, @ColorRes drawableTintId: Int?,
                   @StringRes labelId: Int, @ColorRes bgId: Int) {
        iconView.setImageResource(iconId)
        // A null tint id sets imageTintList to null, which leaves the icon in its own colors.
        iconView.imageTintList = drawableTintId
                ?.let { ColorStateList.valueOf(ResourceHelper.getColor(context, it)) }
        labelView.text = context.getString(labelId)
        labelView.setTextColor(ResourceHelper.getColor(context, R.color.red_400))
        background = ImageHelper.createRoundedDrawable(
                bgId, 0, 8f, 0f, 28
        )
    }
}
