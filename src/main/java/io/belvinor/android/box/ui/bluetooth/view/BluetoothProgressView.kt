/*
 * A circular progress indicator: a full light-grey ring with a green arc drawn over it, starting
 * at the top and sweeping clockwise in proportion to progress. onSizeChanged works out the ring
 * geometry from the view size, and onDraw reuses it on every frame. The setters only store the new
 * value and ask for a redraw, and onDraw applies it on the next pass.
 */
package io.belvinor.android.box.ui.bluetooth.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.compose.material3.OooO00o_2
import app.common2.DimenUtils

class BluetoothProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : View(context, attrs, 0) {

    private var centerX: Float = 0.toFloat()
    private var centerY: Float = 0.toFloat()
    private var radius: Float = 0.toFloat()
    /**
     * One paint serves both shapes; onDraw sets its color before each draw call, so the ring and
     * arc share stroke width and round caps.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokeWidth: Float = DimenUtils.dipIntToPxFloat(context, 5)
    private var ringColor: Int = Color.parseColor(
        "#e6e6e6"
    )
    private val progressColor: Int = Color.parseColor(
        "#67CE67"
    )

    /**
     * The arc's oval; it is filled in onSizeChanged and stays empty until the view has a size.
     */
    private val arcBounds = RectF()
    private var progress = 0.25f //初始进度为0.25 = 90度

    init {
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = ringColor
        canvas.drawCircle(centerX, centerY, radius, paint)
        paint.color = progressColor
        // Zero or negative progress draws the ring only, so the round cap does not show as a dot
        // at the top.
        if (progress > 0) {
            // -90 degrees is 12 o'clock. For example, progress 0.5 sweeps 180 degrees to 6
            // o'clock.
            canvas.drawArc(arcBounds, -90f, 360 * progress, false, paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val width = width
        val height = height
        radius = OooO00o_2.OooO00o(
            strokeWidth,
            2,
            width.toFloat(),
            2f
        )
        centerX = width / 2f
        centerY = height / 2f
        // Insetting the oval by a full stroke width keeps the stroke, which is centred on the
        // path, inside the view bounds.
        arcBounds[strokeWidth, strokeWidth, width - strokeWidth] =
            height - strokeWidth
        postInvalidate()
    }

    /**
     * The value is not clamped; progress 1 draws a closed circle.
     */
    fun setProgress(progress: Float) {
        this.progress = progress
        postInvalidate()
    }

    fun setRingColor(@ColorInt ringColor: Int) {
        this.ringColor = ringColor
        postInvalidate()
    }
}
