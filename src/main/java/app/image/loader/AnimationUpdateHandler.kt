/*
 * Drives per-frame updates for several unrelated views from one ValueAnimator listener. The type
 * code given at construction picks the target class, and the Drawable.Callback is cast to that
 * class. A mismatched callback throws ClassCastException on the first frame. Code 3 holds most of
 * the logic: it moves each rolling text column to the character and offset for the current
 * fraction and blends its width.
 */
package app.image.loader

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import com.applovin.exoplayer2.ui.d
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.yy.mobile.rollingtextview.RollingTextView
import app.animation.PreviousProgress

internal class AnimationUpdateHandler(private val callback: Drawable.Callback, private val type: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (type) {
            0 -> {
                // When direction is ENABLED the drawable just redraws; otherwise the effect
                // driver, if one exists, is fed the current effect state value.
                val start=(callback as CameraThread)
                if (start.direction == Direction.ENABLED) {
                    start.invalidateSelf()
                } else {
                    val spot = start.effectDriver
                    if (spot != null) {
                        spot.update(start.effectState.value())
                    }
                }
            }

            1 -> d.OooO00o(callback as d, valueAnimator)
            2 -> {
                val smoothAnimationUtils=(callback as DefaultTimeBar)
                // The animator must produce Float values here, because animatedValue is cast
                // directly.
                smoothAnimationUtils.Oooo0o0 = valueAnimator.animatedValue as Float
                smoothAnimationUtils.invalidate(smoothAnimationUtils.OooO0oO)
            }

            3 -> {
                val webSettings = (callback as RollingTextView)
                val tmp = webSettings.OooOO0O
                val animatedFraction = valueAnimator.animatedFraction
                // Columns are advanced from last to first; each step starts from the progress produced by the previous one.
                var previousProgress = PreviousProgress(0, 0.0, animatedFraction.toDouble(), '\u0000', 0.0f)
                val columns = tmp.textColumns
                if (!columns.isEmpty()) {
                    val iterator = columns.listIterator(columns.size)
                    while (iterator.hasPrevious()) {
                        val columnIndex = iterator.previousIndex()
                        val column = iterator.previous()
                        val charList = tmp.charLists[columnIndex]
                        val progress = previousProgress.progress
                        // Example: 11 characters and progress 0.35 give position 3.5, so charIndex
                        // is 3 and the fractional offset is 0.5.
                        val position = (charList.size - 1) * progress
                        var charIndex = position.toInt()
                        val remainder = position - charIndex
                        // The extra arithmetic leaves the fraction unchanged, and a negative
                        // remainder becomes zero.
                        val offset = if (remainder >= 0.0) remainder * 1.0 - 0.0 else 0.0
                        val paint = column.paint
                        val chars = column.charList
                        val manager = column.manager
                        // The width reached so far is saved when the column moves to a new
                        // character, so the next width blends from it.
                        if (column.index != charIndex) {
                            column.previousWidth = column.currentWidth
                        }
                        column.index = charIndex
                        column.currentChar = chars[charIndex]
                        val currentChar = column.currentChar
                        // This is always zero, so the column offset depends only on the fraction.
                        val baseOffset = (1.0 - progress) * 0.0
                        val direction = column.direction
                        val size = if (direction.orientation == 0) column.currentWidth else manager.textHeight
                        column.offset = size * offset * direction.factor + baseOffset
                        // Up to halfway the width comes from the current character; past halfway
                        // it comes from the next one, clamped to the last index.
                        var width = if (offset <= 0.5) {
                            manager.charWidth(currentChar, paint)
                        } else {
                            charIndex++
                            manager.charWidth(chars[Math.min(charIndex, chars.lastIndex)], paint)
                        }
                        // A nonzero fraction blends linearly: a previous width of 20, a target of
                        // 30 and an offset of 0.5 give 25.
                        if (!(offset <= 0.0)) {
                            val previousWidth = column.previousWidth
                            width = ((width - previousWidth) * offset + previousWidth).toFloat()
                        }
                        column.currentWidth = width
                        previousProgress = PreviousProgress(column.index, offset, progress, column.currentChar, width)
                    }
                }
                webSettings.OooO0OO()
                webSettings.invalidate()
            }

            else -> {
                val constraintLayout = (callback as ConstraintLayout)
                val layoutParams1 = constraintLayout.layoutParams
                if (layoutParams1 != null) {
                    // The value is parsed from its string form, so the animator must yield
                    // integers such as 240; a float would print as 240.0 and fail to parse.
                    layoutParams1.width = valueAnimator.animatedValue.toString().toInt()
                }
                constraintLayout.requestLayout()
            }
        }
    }
}
