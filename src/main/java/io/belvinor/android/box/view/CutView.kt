package io.belvinor.android.box.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Crop frame drawn over the video preview of the trimmer (R.id.cutView in view_vide_trimmer). The
 * frame keeps the ratio given to [setAspect] (width / height; 0 or less means the whole view),
 * starts centred and as large as fits, and can be dragged; outside it the preview is dimmed.
 * [getCutArr] gives the frame as left, top, right, bottom in view pixels and [rectWidth] /
 * [rectHeight] the size of the area it lives in, so callers can scale it to the video.
 */
class CutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    var rectWidth = 0
        private set
    var rectHeight = 0
        private set

    private var aspect = 0f
    private val frame = RectF()
    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false

    private val maskPaint = Paint().apply { color = 0x99000000.toInt() }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 2f * resources.displayMetrics.density
    }

    fun setAspect(aspect: Float) {
        this.aspect = aspect
        refresh()
        invalidate()
    }

    /** Re-reads the view size and puts the frame back in the centre at its largest size. */
    fun refresh() {
        rectWidth = width
        rectHeight = height
        val w = rectWidth.toFloat()
        val h = rectHeight.toFloat()
        if (aspect <= 0f || w <= 0f || h <= 0f) {
            frame.set(0f, 0f, w, h)
            return
        }
        var frameWidth = w
        var frameHeight = w / aspect
        if (frameHeight > h) {
            frameHeight = h
            frameWidth = h * aspect
        }
        val left = (w - frameWidth) / 2f
        val top = (h - frameHeight) / 2f
        frame.set(left, top, left + frameWidth, top + frameHeight)
    }

    fun getCutArr(): FloatArray = floatArrayOf(frame.left, frame.top, frame.right, frame.bottom)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        refresh()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width.toFloat()
        val h = height.toFloat()
        canvas.drawRect(0f, 0f, w, frame.top, maskPaint)
        canvas.drawRect(0f, frame.bottom, w, h, maskPaint)
        canvas.drawRect(0f, frame.top, frame.left, frame.bottom, maskPaint)
        canvas.drawRect(frame.right, frame.top, w, frame.bottom, maskPaint)
        canvas.drawRect(frame, borderPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragging = frame.contains(event.x, event.y)
                lastX = event.x
                lastY = event.y
                return dragging
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging) return false
                // The frame moves with the finger but never leaves the view.
                val dx = (event.x - lastX).coerceIn(-frame.left, width - frame.right)
                val dy = (event.y - lastY).coerceIn(-frame.top, height - frame.bottom)
                frame.offset(dx, dy)
                lastX = event.x
                lastY = event.y
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val wasDragging = dragging
                dragging = false
                return wasDragging
            }
        }
        return super.onTouchEvent(event)
    }
}
