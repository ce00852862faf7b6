/*
 * Resizes a view on each animation frame: the width follows the animator, and the height is the
 * width divided by a ratio kept across frames in a shared FloatRef.
 */
package app.island

import android.animation.ValueAnimator
import android.view.View
import kotlin.jvm.internal.Ref
import util.DimenUtils
import app.island.ZenteNixController as IslandController

class SizeAnimatorListener(
    private val ratioRef: Ref.FloatRef,
    private val maxRatio: Float,
    private val targetView: View,
    private val expanding: Boolean,
    private val controller: IslandController,
    private val maxHeight: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // animatedValue must be integer text, as from ofInt; a value like 300.0 would throw.
        val width = valueAnimator.animatedValue.toString().toInt()
        val tempMaxSize = ratioRef.element
        // The width/height ratio grows by 0.1 per frame until it reaches maxRatio
        val ratio = if (tempMaxSize < maxRatio) {
            tempMaxSize + 0.1f
        } else {
            maxRatio
        }
        ratioRef.element = ratio
        // Example: width 300, a stored ratio of 4.0 and maxRatio 4.5 give ratio 4.1 and a height
        // of about 73.
        val height = width / ratio

        targetView.layoutParams?.width = valueAnimator.animatedValue.toString().toInt()

        // While expanding, only heights above 40 dp are applied; while collapsing, only those
        // below maxHeight; otherwise the old height stays.
        if (this.expanding && height > DimenUtils.dp2px(this.controller.service, 40)) {
            targetView.layoutParams?.height = height.toInt()
        }

        if (!this.expanding && height < this.maxHeight) {
            targetView.layoutParams?.height = height.toInt()
        }

        targetView.requestLayout()
    }
}
