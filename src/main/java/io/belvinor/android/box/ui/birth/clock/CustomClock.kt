/*
 * Draws an analog clock face as a View: a filled oval, then hour, minute and second hands, then a
 * center cap. Each part uses a bitmap loaded from XML attributes when one is present, and
 * otherwise a line or circle drawn with the AccountHolder paints. onMeasure sets the center,
 * bounds and hand lengths that onDraw reads, so drawing depends on a measure pass having run
 * first. Hand angles come from ClockState; the ticker's block refreshes that state and asks for a
 * redraw, and updateState starts or stops the ticker.
 */
package io.belvinor.android.box.ui.birth.clock

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.gms.common.api.internal.o0Oo0oo_2
import io.belvinor.android.box.R
import clock.AccountCenter
import clock.AccountHolder
import app.dispatch.ClockState
import utils.AppIconUtils
import utils.getBitmap

@StabilityInferred(parameters = 0)
class CustomClock(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
  
  private var backgroundDrawable: Drawable? = null
  private var centerX = 0
  private var viewWidth = 0
  private var centerY = 0
  private var viewHeight = 0
  val clockState = ClockState()
  val paints = AccountHolder()
  
  var hourBitmap: Bitmap? = null
  var minuteBitmap: Bitmap? = null
  var secondBitmap: Bitmap? = null
  private var centerBitmap: Bitmap? = null
  // Set by the attrs loader of another clock version (WidgetLambdaDispatcher 0/1).
  var displayMode = 0
  var displayStyle = 0
  var backgroundBitmap: Bitmap? = null
  
  private val drawFilter = PaintFlagsDrawFilter(
    DEFAULT_FLAGS,
    Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
  )
  
  /**
   * updateState compares against this value, so asking for the current state does nothing.
   */
  private var state: AccountCenter = AccountCenter.eQ_CLOCK_STOP
  
  // 定时刷新时间并重绘
  val ticker = o0Oo0oo_2 {
    clockState.refresh()
    postInvalidate()
  }
  
  /**
   * Only RUNNING starts the ticker, while SETTING and STOP stop it; the redraw is needed because
   * the second hand's visibility depends on state.
   */
  fun updateState(state: AccountCenter) {
    if (state == this.state) return
    this.state = state
    when (state) {
      AccountCenter.eQ_CLOCK_SETTING -> ticker.stop()
      AccountCenter.eQ_CLOCK_RUNNING -> ticker.start()
      AccountCenter.eQ_CLOCK_STOP -> ticker.stop()
    }
    invalidate()
  }
  
  init {
    updateState(AccountCenter.eQ_CLOCK_STOP)
    // The angles are zeroed after the refresh, so all hands point up at 12 until the ticker runs.
    clockState.refresh()
    clockState.hourAngle = 0
    clockState.minuteAngle = 0
    clockState.secondAngle = 0f
    postInvalidate()
    // Any bitmap left null makes onDraw fall back to a drawn line or circle.
    AppIconUtils.load(this, attrs, R.styleable.CustomClock) {
      minuteBitmap = getBitmap(R.styleable.CustomClock_minute)
      hourBitmap = getBitmap(R.styleable.CustomClock_hour)
      secondBitmap = getBitmap(R.styleable.CustomClock_second)
      centerBitmap = getBitmap(R.styleable.CustomClock_center)
    }
  }
  
  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // 背景
    canvas.save()
    canvas.drawFilter = drawFilter // 抗锯齿
    // 有背景且表盘为默认颜色时不绘制表盘
    if (backgroundDrawable == null || paints.facePaint.color != 0xFF111111.toInt()) {
      canvas.drawArc(paints.bounds, 0f, 360f, true, paints.facePaint)
    }
    canvas.restore()
    
    // 时
    canvas.save()
    canvas.drawFilter = drawFilter // 抗锯齿
    canvas.translate(centerX.toFloat(), centerY.toFloat()) // 移到圆心
    canvas.rotate(clockState.hourAngle.toFloat()) // 旋转一定角度
    if (hourBitmap != null) {
      // The bitmap is centered on the pivot with integer halving (a width of 31 shifts it by 15),
      // and its top sits at (scale/2 - 1) times its height; at a scale of 0.4 that is -0.8h, so
      // 80% lies above the center and 20% forms a tail.
      canvas.drawBitmap(
        hourBitmap!!,
        0f - hourBitmap!!.width / 2,
        ((paints.scale / 2.0 - 1) * hourBitmap!!.height).toFloat(),
        paints.bitmapPaint
      )
    } else {
      // The line runs from scale*hourLength below the center, truncated to whole pixels, up to
      // hourLength above it; hourLength 60 at scale 0.2 gives y=12 to y=-60.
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
    canvas.rotate(clockState.minuteAngle.toFloat()) // 旋转一定角度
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
    // 秒
    canvas.takeIf { state != AccountCenter.eQ_CLOCK_SETTING }?.apply {
      canvas.save()
      canvas.drawFilter = this@CustomClock.drawFilter // 抗锯齿
      canvas.translate(centerX.toFloat(), centerY.toFloat()) //移到圆心与圆心重合
      canvas.rotate(clockState.secondAngle) // 旋转一定角度
      if (secondBitmap != null) {
        canvas.drawBitmap(
          secondBitmap!!,
          0f - secondBitmap!!.width / 2,
          ((paints.scale / 2.0 - 1) * secondBitmap!!.height).toFloat(),
          paints.bitmapPaint
        )
      } else {
        canvas.drawLine(
          0.0f,
          (paints.scale * paints.secondLength).toInt().toFloat(),
          0.0f,
          paints.secondLength * -1f,
          paints.secondPaint
        ) //绘制指针
      }
      canvas.restore()
    }
    //中心
    canvas.save()
    canvas.drawFilter = drawFilter // 抗锯齿
    canvas.translate(centerX.toFloat(), centerY.toFloat()) //移到圆心与圆心重合
    // The cap is drawn last so it covers the hand pivots.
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
    // Both dimensions resolve from one desired size: the background's minimum width if a
    // background is set, or else the spec width.
    val minWidth = background?.run {
      minimumWidth.also { minimumHeight }
    } ?: widthSize
    backgroundDrawable = background
    viewWidth = resolveSize(minWidth, widthMeasureSpec)
    viewHeight = resolveSize(minWidth, heightMeasureSpec)
    setMeasuredDimension(viewWidth, viewHeight) // 保存测量的宽和高
    centerX = viewWidth / 2 // 圆心的x坐标
    centerY = viewHeight / 2 // 圆心的y坐标
    // The radius is the smaller half-side; a 400x300 view gives r=150, so the hand lengths become
    // 60, 90 and 120 and the center radius 7.5. Zero results are skipped, which keeps the earlier
    // values.
    val r = centerX.coerceAtMost(centerY).toDouble() // 表盘的半径
    paints.run {
      (r * 0.4).toInt().takeIf { it > 0 }?.apply { hourLength = this }
      (r * 0.6).toInt().takeIf { it > 0 }?.apply { minuteLength = this }
      (r * 0.8).toInt().takeIf { it > 0 }?.apply { secondLength = this }
      (r * 0.05).toFloat().takeIf { it > 0 }?.apply { centerRadius = this }
      // The bounds span the whole view, so the face is a circle only when the view is square.
      bounds = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
    }
  }
  
  companion object {
    private const val DEFAULT_FLAGS = 0
  }
}
