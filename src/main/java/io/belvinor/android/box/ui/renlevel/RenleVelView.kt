/*
 * Draws a round gauge behind an inflated layout with title and subtitle text. The gauge is a faint
 * grey track arc with a gradient progress arc over it, sized by currentProgress over maxProgress.
 * The arc geometry is fixed at construction, and init builds a PathMeasure over the same arc once,
 * so onDraw can cut progress segments by length. Changing the progress fields does not invalidate
 * the view by itself.
 */
package io.belvinor.android.box.ui.renlevel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Shader
import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import app.viewbinding.ProfileFooterBinding
import app.util2.ResourceHelper
import app.common2.DimenUtils

class RenleVelView(context: Context) : FrameLayout(context, null, 0) {

    var animationStartTime: Long = 0

    val binding = ProfileFooterBinding.inflate(LayoutInflater.from(context)).also { addView(it.root) }

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val trackColor = ResourceHelper.withAlpha(0.2f, Color.parseColor("#D9D9D9"))

    /**
     * The arc box is a 121 dp square inset 17 dp from the view's top-left corner.
     */
    private val arcLeft = DimenUtils.dpToPx(context, 17)
    private val arcTop = DimenUtils.dpToPx(context, 17)
    private val arcRight = arcLeft + DimenUtils.dpToPx(context, 121)
    private val arcBottom = arcTop + DimenUtils.dpToPx(context, 121)
    /**
     * Angles run clockwise from three o'clock. The arc starts at 125° and ends at 415°, which is
     * 55°, leaving a 70° gap centred on the bottom.
     */
    private val startAngle = 125f
    private val sweepAngle = 290f

    /**
     * The gradient spans the arc box horizontally, and MIRROR reflects it beyond that span.
     */
    private val shader = LinearGradient(
        arcLeft, 0f, arcRight, 0f,
        intArrayOf(
            Color.parseColor("#5584AC"),
            Color.parseColor("#43A7E5"),
            Color.parseColor("#95D1CC"),
            Color.parseColor("#E1E69E"),
        ),
        null,
        Shader.TileMode.MIRROR
    )


    private val pathMeasure = PathMeasure()
    private val progressPath = Path()

    /**
     * The defaults give 17 / 23 ≈ 0.74. The ratio is not clamped, so a currentProgress above
     * maxProgress gives a value over 1.
     */
    var maxProgress = 23

    var currentProgress = 17

    val progress: Float
        get() = currentProgress / maxProgress.toFloat()

    init {
        // A ViewGroup skips onDraw unless this flag is cleared. onDraw runs before the children
        // are drawn, so the arcs sit behind the text.
        setWillNotDraw(false)
        trackPaint.isDither = true
        trackPaint.color = trackColor
        trackPaint.strokeCap = Paint.Cap.ROUND
        trackPaint.style = Paint.Style.STROKE
        trackPaint.strokeWidth = DimenUtils.dpToPx(context, 10)

        progressPaint.isDither = true
        progressPaint.strokeCap = Paint.Cap.ROUND
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = DimenUtils.dpToPx(context, 10)
        progressPaint.shader = shader

        val typeface = Typeface.createFromAsset(context.assets, "fonts/jxzk.ttf")
        binding.titleText.paint.typeface = typeface
        binding.subtitleText.paint.typeface = typeface

        val path = Path().apply {
            addArc(
                arcLeft,
                arcTop,
                arcRight,
                arcBottom,
                startAngle,
                sweepAngle,
            )
        }

        // forceClosed false keeps the measured length equal to the open arc, so length fractions
        // map straight onto the drawn track.
        pathMeasure.setPath(path, false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Reset here because the previous pass may have left the cap as BUTT.
        progressPaint.strokeCap = Paint.Cap.ROUND
        canvas.drawArc(
            arcLeft,
            arcTop,
            arcRight,
            arcBottom,
            startAngle,
            sweepAngle,
            false,
            trackPaint,
        )

        // The first half of the progress keeps round caps; the rest ends flat unless the arc is complete.
        progressPath.reset()
        // With 17/23, the first segment covers 0 to about 0.37 of the arc length, and the second
        // covers about 0.37 to 0.74.
        val endRatio = progress / 2f
        val end = endRatio * pathMeasure.length
        pathMeasure.getSegment(0f, end, progressPath, true)
        canvas.drawPath(progressPath, progressPaint)

        progressPath.reset()
        val nextRatio = progress
        val nextEnd = nextRatio * pathMeasure.length
        pathMeasure.getSegment(end, nextEnd, progressPath, true)
        // Only an exact ratio of 1f keeps the round end cap. For example, 23/23 ends round while
        // 22/23 ends flat.
        progressPaint.strokeCap = if (progress == 1f) Paint.Cap.ROUND else Paint.Cap.BUTT
        canvas.drawPath(progressPath, progressPaint)
    }

    /**
     * Applies the same color to both text views; the arcs keep their own paints.
     */
    fun setColor(@ColorInt color: Int) {
        binding.titleText.setTextColor(color)
        binding.subtitleText.setTextColor(color)
    }
}
