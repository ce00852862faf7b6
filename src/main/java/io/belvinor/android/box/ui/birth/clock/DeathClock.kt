/*
 * Draws a clock dial with hour and minute hands, a center cap and an optional faint number, using
 * the same AccountHolder paints and bitmap fallbacks as CustomClock. Nothing ticks here: setTime
 * maps a fraction of a total onto a 1440-minute day, stores the angles and label, and invalidates.
 * onDraw then paints the face, label, hour hand, minute hand and cap in that order. onMeasure must
 * run first to set the center, bounds and lengths.
 */
package io.belvinor.android.box.ui.birth.clock

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import io.belvinor.android.box.R
import clock.AccountHolder
import clock.AccountCenter as DeathClockType
import utils.AppIconUtils
import utils.getBitmap

@StabilityInferred(parameters = 0)
class DeathClock(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
  private var backgroundDrawable: Drawable? = null
  private var centerX = 0
  private var viewWidth = 0
  private var centerY = 0
  private var viewHeight = 0
  private var hourAngle = 0
  private var minuteAngle = 0
  val paints = AccountHolder()
  
  
  var hourBitmap: Bitmap? = null
  var minuteBitmap: Bitmap? = null
  private var centerBitmap: Bitmap? = null
  // Set by the attrs loader of another clock version (WidgetLambdaDispatcher 0/1).
  var displayMode = 0
  var displayStyle = 0
  var backgroundBitmap: Bitmap? = null
  
  private var label = ""
  
  init {
    DeathClockType.values()
  }
  
  /**
   * The alpha is 25 (255*0.1 truncated), so the label shows faintly under the hands.
   */
  private val labelPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
    color = Color.argb((255 * 0.1).toInt(), 255, 255, 255)
    textSize = 70f
  }
  
  private val drawFilter = PaintFlagsDrawFilter(
    DEFAULT_FLAGS,
    Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
  )
  
  init {
    AppIconUtils.load(this, attrs, R.styleable.CustomClock) {
      minuteBitmap = getBitmap(R.styleable.CustomClock_minute)
      hourBitmap = getBitmap(R.styleable.CustomClock_hour)
      centerBitmap = getBitmap(R.styleable.CustomClock_center)
    }
  }
  
  /**
   * total/hours scales 1440 minutes; total 3 and hours 10 give 432 minutes, which is hour 7 and
   * minute 12, so the minute angle is 72 and the hour angle is 7*30+6=216. With hours 0 the float
   * ratio is infinite or NaN, and toInt makes that Int.MAX_VALUE or 0.
   */
  fun setTime(value: Int, total: Long, hours: Long) {
    val minutes = (total.toFloat() / hours * 1440).toInt()
    val hour = minutes / 60
    val minute = minutes % 60
    minuteAngle = minute * 6
    // The hour wraps modulo 12, so the hour hand goes round twice per day and creeps forward
    // minute/2 whole degrees.
    hourAngle = hour % 12 * 30 + minute / 2
    // Zero or negative values clear the label, and onDraw then skips the label block.
    label = if (value > 0) value.toString() else ""
    invalidate()
  }
  
  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // 背景
    canvas.save()
    canvas.drawFilter = drawFilter // 抗锯齿
    // 有背景且表盘为默认颜色时不绘制表盘
    if (backgroundDrawable == null || paints.facePaint.color != 0xFF111111.toInt()) {
      // The face is painted first so the label and hands draw over it.
      canvas.drawArc(paints.bounds, .0f, 360f, true, paints.facePaint)
    }
    canvas.restore()
    
    // 标记
    canvas.save()
    canvas.drawFilter = drawFilter // 抗锯齿
    if (label.isNotEmpty()) {
      canvas.translate(centerX.toFloat(), centerY.toFloat()) // 移到圆心
      val bounds = Rect()
      labelPaint.getTextBounds(label, 0, label.length, bounds)
      labelPaint.textAlign = Paint.Align.CENTER
      val textWidth = bounds.width()
      val textHeight = bounds.height()
      val textRect = Rect(0, 0, textWidth, textHeight)
      val fontMetrics = labelPaint.fontMetricsInt
      // With textRect at the origin and integer math, a height of 50, top -74 and bottom 19 give
      // -21 + 74 = 53; halving this puts the baseline 26 px below the center, and Align.CENTER
      // centers the text on x=0.
      val baseline = textRect.top + (textRect.bottom - textRect.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top
      canvas.drawText(label, 0f, (baseline / 2).toFloat(), labelPaint)
    }
    canvas.restore()
    
    // 时
    canvas.save()
    canvas.drawFilter = drawFilter // 抗锯齿
    canvas.translate(centerX.toFloat(), centerY.toFloat()) // 移到圆心
    canvas.rotate(hourAngle.toFloat()) // 旋转一定角度
    // The hour bitmap hangs from the pivot with its top at (scale/2 - 1) times its height; the
    // line fallback runs from scale times hourLength below the center to hourLength above it.
    if (hourBitmap != null) {
      canvas.drawBitmap(
        hourBitmap!!,
        0f - hourBitmap!!.width / 2,
        ((paints.scale / 2.0 - 1) * hourBitmap!!.height).toFloat(),
        paints.bitmapPaint
      )
    } else {
      canvas.drawLine(
        0.0f,
        (paints.scale * paints.hourLength).toInt().toFloat(),
        0.0f,
        paints.hourLength * -1f,
        paints.hourPaint
      ) //绘制指针
    }
    canvas.restore()
    
    // 分
    canvas.save()
    canvas.drawFilter = drawFilter // 抗锯齿
    canvas.translate(centerX.toFloat(), centerY.toFloat()) //移到圆心与圆心重合
    // The minute angle is six degrees per minute, so it is always a multiple of 6.
    canvas.rotate(minuteAngle.toFloat()) // 旋转一定角度
    if (minuteBitmap != null) {
      canvas.drawBitmap(
        minuteBitmap!!,
        0f - minuteBitmap!!.width / 2,
        ((paints.scale / 2.0 - 1) * minuteBitmap!!.height).toFloat(),
        paints.bitmapPaint
      )
    } else {
      canvas.drawLine(
        0.0f,
        (paints.scale * paints.minuteLength).toInt().toFloat(),
        0.0f,
        paints.minuteLength * -1f,
        paints.minutePaint
      ) //绘制指针
    }
    canvas.restore()
    
    //中心
    canvas.save()
    canvas.drawFilter = drawFilter // 抗锯齿
    canvas.translate(centerX.toFloat(), centerY.toFloat()) //移到圆心与圆心重合
    // The cap is drawn last so it covers both pivots.
    if (centerBitmap != null) {
      canvas.drawBitmap(
        centerBitmap!!,
        0f - centerBitmap!!.width / 2,
        0f - centerBitmap!!.height / 2,
        null
      )
    } else {
      canvas.drawCircle(0f, 0f, paints.centerRadius, paints.centerPaint)
    }
    canvas.restore()
  }
  
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    val widthSize = MeasureSpec.getSize(widthMeasureSpec)
    val heightSize = MeasureSpec.getSize(heightMeasureSpec)
    // Both axes resolve from the background's minimum width, or from the spec width when there is
    // no background.
    val minWidth = background?.run {
      minimumWidth.also { minimumHeight }
    } ?: widthSize
    
    backgroundDrawable = background
    viewWidth = resolveSize(minWidth, widthMeasureSpec)
    viewHeight = resolveSize(minWidth, heightMeasureSpec)
    setMeasuredDimension(viewWidth, viewHeight) // 保存测量的宽和高
    
    centerX = viewWidth / 2 // 圆心的x坐标
    centerY = viewHeight / 2 // 圆心的y坐标
    
    // 表盘的半径
    val r = centerX.coerceAtMost(centerY).toDouble()
    
    paints.run {
      (r * 0.4).toInt().takeIf { it > 0 }?.apply { hourLength = this }
      (r * 0.6).toInt().takeIf { it > 0 }?.apply { minuteLength = this }
      (r * 0.8).toInt().takeIf { it > 0 }?.apply { secondLength = this }
      (r * 0.05).toFloat().takeIf { it > 0 }?.apply { centerRadius = this }
      bounds = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
    }
  }
  
  companion object {
    private const val DEFAULT_FLAGS = 0
  }
}
