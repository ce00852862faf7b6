/*
 * Draws a small date badge from a CalendarDate. When jieQi has entries, its first and last entries
 * are drawn large, each as a stroke pass and then a fill pass shifted 1dp up and left; the first
 * is centred in jieQiRect and the second in dateRect, 11dp lower. Otherwise the month with "月" and
 * the day are stacked at the small size in monthRect. onMeasure sizes the view through
 * measureWidthSize and measureHeightSize, which make the same jieQi check, so the measured size
 * always matches the layout that gets drawn. setTextColor stores a colour that each onDraw applies
 * before drawing.
 */
package io.belvinor.android.box.widget.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import io.belvinor.android.box.R
import logging.Logger
import dimen.dipIntToPxFloat
import dimen.dipToPxFloat
import kotlin.math.min
import calendar.CalendarDate

class SolarTermsView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * The shared Paint is reused on every draw, so each branch of onDraw sets the text size and
     * style itself. The colour set here is replaced by textColor at the start of each onDraw.
     */
    private val paint = Paint().apply {
        isDither = true
        isAntiAlias = true
        typeface = Typeface.createFromAsset(context.assets, "fonts/fontzipMin.ttf")
        color = context.getColor(R.color.title_text)
    }

    private val lunarCalendar: CalendarDate = CalendarDate()
    private val largeTextSize: Float = dipToPxFloat(context, 22.0f)
    private val smallTextSize: Float = dipToPxFloat(context, 16.0f)
    private val fontMetrics = Paint.FontMetrics()
    /**
     * Layout box for the month/day layout, 48x42dp from the origin. Its right and bottom edges are
     * also the measured size when jieQi is empty.
     */
    private val monthRect =
        RectF(
            0.0f,
            0.0f,
            dipIntToPxFloat(context, 48),
            dipIntToPxFloat(context, 42)
        )
    /**
     * Box for the first jieQi entry, 23x30dp from the origin. Text is centred horizontally in it,
     * and its height sets the baseline.
     */
    @JvmField val jieQiRect =
        RectF(
            0.0f,
            0.0f,
            dipIntToPxFloat(context, 23),
            dipIntToPxFloat(context, 30)
        )
    /**
     * Box for the last jieQi entry: 23x30dp, shifted 27dp right and 11dp down, so it overlaps the
     * first box diagonally.
     */
    private val dateRect =
        RectF(
            dipIntToPxFloat(context, 27),
            dipIntToPxFloat(context, 11),
            dipIntToPxFloat(context, 50),
            dipIntToPxFloat(context, 41)
        )
    @JvmField val textBounds = Rect()
    private var textColor: Int = context.getColor(R.color.title_text)
    private val jieQiLineHeight: Float = dipIntToPxFloat(context, 30)

    /**
     * With jieQi entries the width is 23 + 4 + 23 = 50dp, which equals dateRect.right; without
     * them it is monthRect's 48dp.
     */
    private val measureWidthSize: Float
        get() {
            if (lunarCalendar.jieQi.isEmpty()) return monthRect.right
            return jieQiRect.width() + dipIntToPxFloat(context, 4) + dateRect.width()
        }

    /**
     * With jieQi entries the height is 11 + 30 = 41dp, which equals dateRect.bottom; without them
     * it is monthRect's 42dp.
     */
    private val measureHeightSize: Float
        get() {
            if (lunarCalendar.jieQi.isEmpty()) return monthRect.bottom
            return dipIntToPxFloat(context, 11) + jieQiRect.height()
        }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = textColor
        lunarCalendar.apply {
            //一年中二十四个节气在月历中的表现

            if (jieQi.isNotEmpty()) {
                paint.textSize = largeTextSize
                paint.style = Paint.Style.STROKE
                val present = jieQi.first().toString()
                val future = jieQi.last().toString()
                paint.getFontMetrics(fontMetrics)
                paint.getTextBounds(present, 0, present.length, textBounds)

                //绘制节气 文本的左下角 起点
                val tx = jieQiRect.centerX() - (textBounds.width()) / 2f
                Logger.log(null) { "[onDraw] tx=$tx view=${this@SolarTermsView} #" }
                // Centres the glyph box vertically: mid-height plus half the font's line height,
                // minus the descent. For example, with a height of 30px, top -20 and bottom 5, the
                // baseline is 15 + 12.5 - 5 = 22.5px.
                val baseline =
                    (jieQiRect.height() / 2f) + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
                canvas.drawText(present, tx, baseline, paint)
                // The fill copy is drawn 1dp left and up, so the stroke outline stays visible at
                // its lower right.
                paint.style = Paint.Style.FILL
                canvas.drawText(
                    present, tx - dipIntToPxFloat(context, 1), baseline - dipIntToPxFloat(
                        context, 1
                    ), paint
                )

                // Style goes back to STROKE so the second entry repeats the same stroke-then-fill
                // sequence.
                paint.style = Paint.Style.STROKE

                //绘制节气末字 文本左下角起点
                paint.getTextBounds(future, 0, future.length, textBounds)
                val tx2 = dateRect.centerX() - (textBounds.width()) / 2f

                // Moved down by the same 11dp that dateRect is offset from jieQiRect.
                val baseline2 = baseline + dipIntToPxFloat(context, 11)
                canvas.drawText(future, tx2, baseline2, paint)
                paint.style = Paint.Style.FILL
                canvas.drawText(
                    future, tx2 - dipIntToPxFloat(context, 1), baseline2 - dipIntToPxFloat(
                        context, 1
                    ), paint
                )

            } else {
                paint.textSize = smallTextSize
                val month = "${month}月"
                val day = "$day"
                //绘制“月” 左下角位置
                paint.getFontMetrics(fontMetrics)
                paint.getTextBounds(month, 0, month.length, textBounds)
                // Centres the month line on the upper quarter of monthRect. The descent is
                // subtracted at drawText, as in the other branch.
                val baseline1 = monthRect.height() / 4f + (fontMetrics.bottom - fontMetrics.top) / 2
                canvas.drawText(
                    month,
                    monthRect.centerX() - (textBounds.width()) / 2f,
                    baseline1 - fontMetrics.bottom,
                    paint
                )

                //绘制“日” 左下角位置
                paint.getTextBounds(day, 0, day.length, textBounds)
                // Same calculation, centred on the three-quarter line, so the day sits below the
                // month.
                val baseline2 =
                    monthRect.height() / 4f * 3 + (fontMetrics.bottom - fontMetrics.top) / 2
                canvas.drawText(
                    day,
                    monthRect.centerX() - (textBounds.width()) / 2f,
                    baseline2 - fontMetrics.bottom,
                    paint
                )
            }
        }

    }

    /**
     * AT_MOST caps the content size at the available space, EXACTLY keeps the parent's size, and
     * UNSPECIFIED uses the content size. toInt drops any fractional pixel.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        when (widthMode) {
            MeasureSpec.AT_MOST -> {
                widthSize = min(measureWidthSize.toInt(), widthSize)
            }

            MeasureSpec.EXACTLY -> {
                //do nothing
            }

            MeasureSpec.UNSPECIFIED -> {
                widthSize = measureWidthSize.toInt()
            }
        }

        when (heightMode) {
            MeasureSpec.AT_MOST -> heightSize = min(measureHeightSize.toInt(), heightSize)

            MeasureSpec.EXACTLY -> {
                //do nothing
            }

            MeasureSpec.UNSPECIFIED -> heightSize = measureHeightSize.toInt()
        }
        setMeasuredDimension(widthSize, heightSize)
    }

    fun setTextColor(color: Int) {
        textColor = color
        // postInvalidate requests a redraw and can be called from threads other than the UI
        // thread.
        postInvalidate()
    }
}
