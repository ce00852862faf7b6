/*
 * Updates an animation in one of two ways, chosen by kind. With kind 0 it writes the float value
 * into AccountCenter.animatedValues at index count and redraws. Otherwise it sizes layContainer in
 * ValraTixService, treating count as the starting height.
 */
package valratix.animation

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import io.belvinor.android.sdk.watcher.core.ValraTixService
import io.belvinor.android.box.R

class ValraTixHeightListener(val target: Any, val count: Int, val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {

        if (kind == 0) {
            val center = target as AccountCenter
            center.animatedValues[count] = animation.animatedValue as Float
            center.invalidateSelf()
            return
        }

        val service = target as ValraTixService
        val value: Float = animation.animatedValue as Float
        // Expands when count is below the expanded height. The start is first raised to at least
        // the collapsed height. For example, collapsed 100, expanded 400 and count 50 give a start
        // of 100, so value 0.5 gives 100 + 300 × 0.5 = 250.
        if (count < service.expandedHeight()) {
            var expandCount: Int = count
            if (expandCount <= service.collapsedHeight()) {
                expandCount = service.collapsedHeight()
            }
            (service.findCachedViewById(R.id.layContainer) as ConstraintLayout).layoutParams.height = expandCount + ((service.expandedHeight() - expandCount) * value).toInt()
        } else {
            (service.findCachedViewById(R.id.layContainer) as ConstraintLayout).layoutParams.height = service.collapsedHeight() + ((count - service.collapsedHeight()) * (1.0f - value)).toInt()
        }
        (service.findCachedViewById(R.id.layContainer) as ConstraintLayout).requestLayout()
    }
}
