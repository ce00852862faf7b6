package io.belvinor.android.box.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import app.common2.DimenUtils
import io.belvinor.android.box.R

public class CircularProgressBar(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0) {

    /**
     * Determines and sets the current progress for the view.
     */
    public var progress = 0f
        set(@FloatRange(from = 0.0, to = 100.0) value) {
            // Only progress redraws on change; the other properties need an explicit invalidate.
            field = value
            invalidate()
        }

    /**
     * Indicates the offset value for the starting angle of the progress in degrees.
     * Can be either positive or negative. The default value is -90 degrees.
     */
    @FloatRange(from = -360.0, to = 360.0)
    public var startAngle: Float = -90f

    /**
     * Decides whether the progress direction is clockwise or anticlockwise.
     * The default is false, making the default progress anticlockwise.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    public var isClockwise: Boolean = false

    /**
     * Holds the color value for indicating the progress level.
     */
    @ColorInt
    public var progressColor: Int = Color.BLUE

    /**
     * Sets the color of the progress track.
     */
    @ColorInt
    public var trackColor: Int = 0xFFEEEEEE.toInt()

    /**
     * Defines the width of the stroke which makes up the arc.
     */
    public var strokeWidth: Float

    // Dimensional properties
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f
    private val defaultSize: Int

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arcBounds: RectF = RectF()

    init {
        // Set before reading attributes because they act as the fallbacks.
        strokeWidth = DimenUtils.dipIntToPxFloat(context, 5)
        defaultSize = DimenUtils.dipIntToPxInt(context, 10)

        // XML attributes override the defaults; recycle in finally releases the array even if a
        // read throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.CircularProgressBar, 0, 0).apply {
            try {
                progress = getFloat(3, progress)
                startAngle = getFloat(5, startAngle)
                isClockwise = getBoolean(2, isClockwise)
                progressColor = getColor(4, progressColor)
                trackColor = getColor(0, trackColor)
                strokeWidth = getDimension(1, strokeWidth)
            } finally {
                recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.apply {
            color = trackColor
            style = Paint.Style.STROKE
            strokeWidth = this@CircularProgressBar.strokeWidth
        }

        // Track first, then the progress arc over it with the same stroke paint.
        canvas.drawCircle(centerX, centerY, radius, paint)

        paint.color = progressColor

        // A negative sweep draws anticlockwise, the default direction.
        val sweepAngle = if (isClockwise) 360 else -360

        // Example: progress 25 clockwise from -90 sweeps 90 degrees from the top. Progress is not
        // clamped here.
        canvas.drawArc(arcBounds, startAngle, sweepAngle * progress / 100, false, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        var height = defaultSize
        // AT_MOST caps width at defaultSize, UNSPECIFIED uses defaultSize, EXACTLY keeps the given
        // size.
        when (widthMode) {
            MeasureSpec.AT_MOST -> {
                widthSize = Math.min(height, widthSize)
            }

            MeasureSpec.EXACTLY -> {
            }

            else -> {
                widthSize = height
            }
        }

        val width = widthSize
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // UNSPECIFIED height stays at defaultSize.
        when (heightMode) {
            MeasureSpec.AT_MOST -> {
                height = Math.min(height, heightSize)
            }

            MeasureSpec.EXACTLY -> {
                height = heightSize
            }

            else -> {
            }
        }

        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int
    ) {
        centerX = w / 2.0f
        centerY = h / 2.0f
        // The stroke is centred on the path, so subtracting its width keeps it inside. Example:
        // 100 by 80 with stroke 10 gives radius 35.
        radius = (Math.min(
            w,
            h
        ) - strokeWidth) / 2
        // Sets left, top, right and bottom of the arc bounds in one call.
        arcBounds[centerX - radius, centerY - radius, centerX + radius] = centerY + radius
    }
}
