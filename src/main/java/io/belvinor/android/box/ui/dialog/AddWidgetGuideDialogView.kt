/*
 * Builds rounded, center-cropped images at a fixed dp size and appends them to a LinearLayout. The
 * FrameLayout subclass adds no behaviour of its own; it only serves as the receiver of the
 * companion extension addImage, which creates a new ImageView on each call.
 */
package io.belvinor.android.box.ui.dialog

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.common2.DimenUtils

class AddWidgetGuideDialogView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {

        // Adds a rounded, center-cropped guide image to the given layout
        @JvmStatic
        fun AddWidgetGuideDialogView.addImage(layout: LinearLayout, resId: Int) {
            val width = DimenUtils.dipIntToPxInt(layout.context, 138)
            val height = DimenUtils.dipIntToPxInt(layout.context, 298)
            val marginHorizontal = DimenUtils.dipIntToPxInt(layout.context, 8)
            val radius = DimenUtils.dipIntToPxFloat(layout.context, 16)
            val scaleType = ImageView.ScaleType.CENTER_CROP
            ImageView(layout.context).let { imageView ->
                imageView.setImageResource(resId)
                imageView.scaleType = scaleType
                imageView.layoutParams = LinearLayout.LayoutParams(width, height).also {
                    // Only the left and right margins are set, so two images added side by side
                    // sit 16 dp apart (8 + 8).
                    it.setMargins(marginHorizontal, 0, marginHorizontal, 0)
                }
                // The GradientDrawable gives the view its rounded outline, and clipToOutline then
                // trims the bitmap to those 16 dp corners; without it the image would draw square
                // corners.
                imageView.background = GradientDrawable()
                    .also {
                        it.shape = GradientDrawable.RECTANGLE
                        it.cornerRadius = radius
                    }
                imageView.clipToOutline = true
                layout.addView(imageView)
            }
        }
    }
}
