/*
 * Draws a fixed 7×7 grid for the current month: a bold weekday header row starting on Sunday, then
 * the day numbers, with a filled circle behind today. onSizeChanged builds the cell rectangles and
 * onDraw reads them by index, so layout must happen before drawing. onMeasure derives a natural
 * size from cell size, gaps and padding. The two public setters only store a value and request a
 * redraw.
 */
package io.belvinor.android.box.widget.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import app.common2.DimenUtils
import io.belvinor.android.box.R
import java.util.Calendar
import kotlin.math.min

class CalendarView(context: Context, attr: AttributeSet?) :
    View(context, attr) {

    companion object {
        /**
         * Theme value 0; getDayColor and drawTodayCircle compare theme against it, and every other
         * value takes their non-light branches.
         */
        const val THEME_LIGHT = 0
    }

    /**
     * 横向间距
     */
    private val horizontalGap: Float

    /**
     * 竖向间距
     */
    private val verticalGap: Float

    /**
     * 周日 ...
     */
    private val weekdayLabels = arrayOf("日", "一", "二", "三", "四", "五", "六")

    /**
     * 文本paint
     */
    private val textPaint: TextPaint = TextPaint().apply {
        color = Color.BLACK
        isAntiAlias = true
        isDither = true
    }

    /**
     * 背景paint
     */
    private val circlePaint: Paint = Paint().apply {
        isAntiAlias = true
        isDither = true
    }

    /**
     * Header label size is fixed at 10dp; day numbers use daySize instead.
     */
    private val weekdayTextSize = DimenUtils.dipIntToPxFloat(context, 10)

    private val colorLight: Int = context.getColor(R.color.colorCalendarLight)

    private val colorDark: Int = context.getColor(R.color.colorCalendarDark)

    private val colorDefault: Int = context.getColor(R.color.colorCalendarDefault)

    private val colorMuted: Int = context.getColor(R.color.colorCalendarMuted)

    /**
     * 9.5dp is more than half of the 15dp cell, so today's circle extends about 2dp past the cell
     * into the gaps.
     */
    private val circleRadius: Float = DimenUtils.dipIntToPxFloat(context, 19) / 2

    private var theme: Int = THEME_LIGHT

    /**
     * Text size of the day numbers in pixels; setupDaySize replaces it.
     */
    private var daySize = DimenUtils.dipIntToPxFloat(context, 12)

    /**
     * The bold default typeface is created on first access, which is the first header draw in
     * onDraw.
     */
    private val typefaceHolder: Lazy<Typeface> = lazy { Typeface.defaultFromStyle(Typeface.BOLD) }

    private val typeface: Typeface by typefaceHolder

    /**
     * 行数
     */
    private val rowCount = 7

    /**
     * 列数
     */
    private val columnCount = 7

    /**
     * 单个文本框的宽度
     */
    private val cellWidth = DimenUtils.dipIntToPxFloat(context, 15)

    /**
     * 单个文本框的高度
     */
    private val cellHeight = DimenUtils.dipIntToPxFloat(context, 15)

    /**
     * 49个文本框
     */
    private val cells = ArrayList<ArrayList<RectF>>()

    /**
     * 测量字体大小所用
     */
    private val textBounds = Rect()

    /**
     * Horizontal inset on both sides and extra height added once in onMeasure; the grid's top row
     * starts at y = 0.
     */
    private val padding = DimenUtils.dipIntToPxFloat(context, 4)

    init {
        // The gap attributes fall back to 4dp horizontally and 5dp vertically when the layout does
        // not set them.
        val array = context.obtainStyledAttributes(attr, R.styleable.CalendarView)
        horizontalGap = array.getDimension(R.styleable.CalendarView_horizontalGap,
                DimenUtils.dipIntToPxFloat(context, 4))

        verticalGap = array.getDimension(R.styleable.CalendarView_verticalGap,
                DimenUtils.dipIntToPxFloat(context, 5))
        array.recycle()
    }

    /**
     * 设置今日所在的背景
     */
    private fun drawTodayCircle(canvas: Canvas, cx: Float, cy: Float) {
        // Resolved on every call: theme 0 selects the light today color and any other theme the
        // dark one.
        val colorToday = context.getColor(
                if (theme == THEME_LIGHT)
                    R.color.colorCalendarTodayLight
                else
                    R.color.colorCalendarTodayDark)
        circlePaint.color = colorToday
        circlePaint.style = Paint.Style.FILL
        canvas.drawCircle(cx, cy, circleRadius, circlePaint)
    }

    /**
     * Maps a column (0 = Sunday … 6 = Saturday) to a text color, where columns 0 and 6 get one
     * color and weekdays another; theme 0 uses colorDefault/colorMuted, and theme 1 or any other
     * value uses colorLight/colorDark.
     */
    private fun getDayColor(day: Int): Int {
        return when (theme) {
            0 -> {
                if (day == 0 || day == 6) {
                    colorDefault
                } else {
                    colorMuted
                }
            }
            1 -> {
                if (day == 0 || day == 6) {
                    colorLight
                } else {
                    colorDark
                }
            }
            else -> {
                if (day == 0 || day == 6) {
                    colorLight
                } else {
                    colorDark
                }
            }
        }
    }

    /**
     * Rebuilds the month from the current date on every draw; cells must already hold all 7×7
     * rectangles from onSizeChanged.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 今日
        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

        // 本月第一天
        val firstDayInMonth = Calendar.getInstance().run {
            set(Calendar.DAY_OF_MONTH, 1)
            this@run
        }
        // 第一天所在周
        val firstWeekPosition = firstDayInMonth.get(Calendar.DAY_OF_WEEK) - 1

        // 最后一天
        val lastDayInMonth = Calendar.getInstance().run {
            // Moves to the first of next month and steps back one day: on Jan 31, add gives Feb 28
            // or 29, day 1 gives Feb 1, and minus one gives Jan 31, so maxDay is 31.
            add(Calendar.MONTH, 1)
            set(Calendar.DAY_OF_MONTH, 1)
            add(Calendar.DAY_OF_MONTH, -1)
            this@run
        }

        val maxDay = lastDayInMonth.get(Calendar.DAY_OF_MONTH)

        // The next date to draw; only rows 1 and later advance it, so the header row never uses up
        // a date.
        var day = 1
        for (rowIndex in 0 until rowCount) {
            for (columnIndex in 0 until columnCount) {
                val cell = cells[rowIndex][columnIndex]
                // Past the last day, the rest of the row is skipped; each later row hits this
                // check at column 0 and draws nothing.
                if (day > maxDay) {
                    break
                }
                // Divisor of the text width used for horizontal placement: 1.75 normally and 1.5
                // for the number 11, so both place the text further left than width / 2 would.
                val xPlus = if (day == 11) 1.5f else 1.75f
                val yPlus = 2.0f
                when (rowIndex) {
                    0 -> {
                        val text = weekdayLabels[columnIndex]
                        val textSize = weekdayTextSize

                        textPaint.run {
                            this.textSize = textSize

                            getTextBounds(text, 0, text.length, textBounds)

                            typeface = this@CalendarView.typeface
                            color = getDayColor(columnIndex)

                            val metrics = fontMetrics
                            val textX = cell.centerX() - textBounds.width() / 2f
                            // Centres the font's top-to-bottom box on the cell centre: with top =
                            // -14 and bottom = 4, the baseline is centerY + 9 - 4 = centerY + 5.
                            val textY = cell.centerY() + (metrics.bottom - metrics.top) / yPlus - metrics.bottom

                            canvas.drawText(text, textX, textY, this)
                        }
                    }
                    1 -> {
                        // 回收
                        textPaint.typeface = null
                        // Columns before the month's first weekday stay blank and do not advance
                        // day.
                        if (columnIndex >= firstWeekPosition) {
                            // 背景
                            val today = (day == today)

                            val text = day.toString()
                            val textSize = daySize

                            textPaint.run {
                                this.textSize = textSize
                                if (today) {
                                    // The circle is drawn before the number so the text paints on
                                    // top of it.
                                    drawTodayCircle(canvas, cell.centerX(), cell.centerY())
                                }

                                // Today's number uses the opacity_white resource over the circle;
                                // other days follow the weekend/weekday color.
                                color = if (today) context.getColor(R.color.opacity_white) else getDayColor(
                                        columnIndex)

                                val metrics = fontMetrics
                                getTextBounds(text, 0, text.length, textBounds)

                                val textX = cell.centerX() - textBounds.width() / xPlus
                                val textY = cell.centerY() + (metrics.bottom - metrics.top) / yPlus - metrics.bottom

                                canvas.drawText(text, textX, textY, this)
                            }
                            day++
                        }
                    }
                    else -> {
                        val today = (day == today)

                        val text = day.toString()
                        val textSize = daySize

                        textPaint.run {
                            this.textSize = textSize
                            // 回收
                            this.typeface = null
                            if (today) {
                                drawTodayCircle(canvas, cell.centerX(), cell.centerY())
                            }

                            color = if (today) context.getColor(R.color.opacity_white) else getDayColor(
                                    columnIndex)

                            val metrics = fontMetrics
                            getTextBounds(text, 0, text.length, textBounds)

                            val textX = cell.centerX() - textBounds.width() / xPlus
                            val textY = cell.centerY() + (metrics.bottom - metrics.top) / yPlus - metrics.bottom

                            canvas.drawText(text, textX, textY, this)
                        }

                        day++
                    }
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Natural width is 7 cells, 6 gaps and padding on both sides; with the defaults that is
        // 7×15 + 6×4 + 2×4 = 137dp.
        val mWidth = (cellWidth * columnCount + horizontalGap * (columnCount - 1) + padding * 2).toInt()

        // Natural height adds padding only once: 7×15 + 6×5 + 4 = 139dp with the default gap.
        val mHeight = (cellHeight * rowCount + verticalGap * (rowCount - 1) + padding).toInt()

        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)

        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)

        // 宽度自定义
        val measureWidth = when (widthMode) {
            // AT_MOST caps the natural size at the parent's limit, EXACTLY takes the parent's
            // size, and UNSPECIFIED keeps the natural size.
            View.MeasureSpec.AT_MOST -> min(mWidth, widthSize)
            View.MeasureSpec.EXACTLY -> widthSize
            else -> mWidth
        }

        // 高度自定义
        val measureHeight = when (heightMode) {
            View.MeasureSpec.AT_MOST -> min(mHeight, heightSize)
            View.MeasureSpec.EXACTLY -> heightSize
            else -> mHeight
        }

        setMeasuredDimension(measureWidth, measureHeight)
    }

    /**
     * Cell positions depend only on cell size, gaps and padding, not on w or h, so a larger view
     * leaves the grid anchored top-left.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // 计算绘制区域
        var startY = 0f
        for (rowIndex in 0 until rowCount) {
            // The lists grow only on the first call; later size changes reuse the same RectF
            // objects and reset their bounds.
            if (cells.size < rowIndex + 1) {
                cells.add(ArrayList())
            }

            var startX = padding
            val height = cellHeight

            for (columnIndex in 0 until columnCount) {
                if (cells[rowIndex].size < columnIndex + 1) {
                    cells[rowIndex].add(RectF())
                }
                // Column 6 starts at padding + 6 × (cellWidth + horizontalGap), and each row
                // starts one cell height plus verticalGap below the previous one.
                cells[rowIndex][columnIndex].set(startX, startY, startX + cellWidth, startY + height)
                startX += cellWidth + horizontalGap
            }

            startY += height + verticalGap
        }
    }

    // --------------------------------- 公共方法 ---------------------------------

    fun setupDaySize(size: Float) {
        // Expects pixels, because onDraw assigns the value straight to textSize.
        daySize = size

        postInvalidate()
    }

    fun setupTheme(theme: Int) {
        // Any value other than 0 or 1 draws the same as 1.
        this.theme = theme

        postInvalidate()
    }
}
