/*
 * Draws a right triangle whose slanted edge runs from the top-right corner to the bottom-left
 * corner. The part from the bottom-left up to a point set by progress is filled, and the whole
 * triangle is outlined on top. Setting progress invalidates the view, and onDraw rebuilds both
 * paths from the current size each time, so the shape follows both size and progress.
 */
package io.belvinor.android.box.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import dimen.dipIntToPxFloat
import dimen.dipToPxFloat
import app.explore3.getThemeColorAttr

class TriangleProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : View(context, attrs) {

    private val strokePaint = Paint()
    private val strokePath = Path()

    private val fillPaint = Paint()
    private val fillPath = Path()

    // 范围 0 ~ 100
    var progress = 0
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val c = getThemeColorAttr(this, 2131099819)
        fillPaint.color = c
        // The fill's apex lies on the slanted edge at progress percent across. For example, in a
        // 200×100 px view at progress 30, right = 60 and top = 70, and the point (60, 70) sits on
        // the line from (200, 0) to (0, 100).
        val right = width.toFloat() / 100f * progress
        val top = height.toFloat() / 100f * (100 - progress)
        fillPath.reset()
        fillPath.moveTo(right, top)
        // The half-dip inset keeps the fill's lower corners inside the 1 dip outline that is
        // stroked afterwards.
        fillPath.lineTo(dipToPxFloat(context, 0.5f), height - dipToPxFloat(context, .5f))
        fillPath.lineTo(right, height - dipToPxFloat(context, .5f))
        fillPath.close()
        canvas.drawPath(fillPath, fillPaint)

        val c2 = getThemeColorAttr(this, 2131099898)
        strokePaint.color = c2
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = dipIntToPxFloat(context, 1)
        strokePath.reset()
        strokePath.moveTo(width.toFloat(), 0f)
        strokePath.lineTo(0f, height.toFloat())
        strokePath.lineTo(width.toFloat(), height.toFloat())
        strokePath.close()
        // The outline is drawn after the fill so that it sits on top of the filled area.
        canvas.drawPath(strokePath, strokePaint)
    }
}
