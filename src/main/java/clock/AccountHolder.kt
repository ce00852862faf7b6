package clock

import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF

/**
 * The geometry and paints of a drawn clock face. Hand lengths and the center radius are set from
 * the measured radius; [scale] is the part of a hand that reaches past the center.
 */
class AccountHolder {
    var bounds = RectF()
    var scale = 0.2f
    var hourLength = 0
    var minuteLength = 0
    var secondLength = 0
    var centerRadius = 0f

    /** The face; 0xFF111111 is the default colour, which a background replaces. */
    val facePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF111111.toInt()
        style = Paint.Style.FILL
    }
    val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    val hourPaint = handPaint(Color.WHITE, 10f)
    val minutePaint = handPaint(Color.WHITE, 6f)
    val secondPaint = handPaint(Color.RED, 3f)
    val centerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    // The attrs loader of another clock version (WidgetLambdaDispatcher 0/1) names the face paint
    // mainPaint (its default 0xFF111111) and sets a secondary colour, line width and size ratio.
    val mainPaint get() = facePaint
    val secondaryPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    var lineWidth = 3f
    var sizeRatio = 0.4f

    private fun handPaint(handColor: Int, width: Float) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = handColor
        strokeWidth = width
        strokeCap = Paint.Cap.ROUND
    }
}
