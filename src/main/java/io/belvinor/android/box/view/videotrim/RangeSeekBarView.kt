package io.belvinor.android.box.view.videotrim

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import app.videotrim.RangeListener

/**
 * The trim range bar over the video thumbnails: two thumbs select a range between
 * [absoluteMinValue] and [absoluteMaxValue] (milliseconds); the listener hears each move.
 */
@SuppressLint("ViewConstructor")
class RangeSeekBarView(
    context: Context,
    private val absoluteMinValue: Long,
    private val absoluteMaxValue: Long,
) : View(context) {

    var minSeconds = 0L
    var maxSeconds = 0L

    private var selectedMin = absoluteMinValue
    private var selectedMax = absoluteMaxValue
    private var minShootTime = 0L
    private var notifyWhileDragging = false
    private var listener: RangeListener? = null
    // 0 none, 1 the left thumb, 2 the right thumb
    private var pressedThumb = 0

    private val thumbWidth = resources.displayMetrics.density * 10
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val shadePaint = Paint().apply { color = Color.parseColor("#99000000") }

    fun setSelectedMinValue(value: Long) {
        selectedMin = value.coerceIn(absoluteMinValue, selectedMax)
        invalidate()
    }

    fun setSelectedMaxValue(value: Long) {
        selectedMax = value.coerceIn(selectedMin, absoluteMaxValue)
        invalidate()
    }

    fun setMinShootTime(time: Long) {
        minShootTime = time
    }

    fun setNotifyWhileDragging(notify: Boolean) {
        notifyWhileDragging = notify
    }

    fun setOnRangeSeekBarChangeListener(listener: RangeListener?) {
        this.listener = listener
    }

    private fun toX(value: Long): Float {
        val span = (absoluteMaxValue - absoluteMinValue).coerceAtLeast(1)
        return thumbWidth + (width - 2 * thumbWidth) * (value - absoluteMinValue).toFloat() / span
    }

    private fun toValue(x: Float): Long {
        val usable = (width - 2 * thumbWidth).coerceAtLeast(1f)
        val fraction = ((x - thumbWidth) / usable).coerceIn(0f, 1f)
        return absoluteMinValue + ((absoluteMaxValue - absoluteMinValue) * fraction).toLong()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = toX(selectedMin)
        val right = toX(selectedMax)
        val h = height.toFloat()
        canvas.drawRect(0f, 0f, left - thumbWidth, h, shadePaint)
        canvas.drawRect(right + thumbWidth, 0f, width.toFloat(), h, shadePaint)
        canvas.drawRect(left - thumbWidth, 0f, left, h, paint)
        canvas.drawRect(right, 0f, right + thumbWidth, h, paint)
        canvas.drawRect(left, 0f, right, thumbWidth / 3, paint)
        canvas.drawRect(left, h - thumbWidth / 3, right, h, paint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val x = event.x
                val toLeft = Math.abs(x - toX(selectedMin))
                val toRight = Math.abs(x - toX(selectedMax))
                pressedThumb = when {
                    toLeft <= thumbWidth * 2 && toLeft <= toRight -> 1
                    toRight <= thumbWidth * 2 -> 2
                    else -> 0
                }
                if (pressedThumb == 0) return false
                parent?.requestDisallowInterceptTouchEvent(true)
                notifyListener(event.actionMasked)
            }
            MotionEvent.ACTION_MOVE -> {
                if (pressedThumb == 0) return false
                val value = toValue(event.x)
                // The range never shrinks below the shortest clip allowed.
                if (pressedThumb == 1) {
                    selectedMin = value.coerceIn(absoluteMinValue, (selectedMax - minShootTime).coerceAtLeast(absoluteMinValue))
                } else {
                    selectedMax = value.coerceIn((selectedMin + minShootTime).coerceAtMost(absoluteMaxValue), absoluteMaxValue)
                }
                invalidate()
                if (notifyWhileDragging) notifyListener(event.actionMasked)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (pressedThumb == 0) return false
                notifyListener(event.actionMasked)
                pressedThumb = 0
                invalidate()
            }
        }
        return true
    }

    private fun notifyListener(action: Int) {
        listener?.onRangeSeek(pressedThumb, action, selectedMin, selectedMax)
    }
}
