/*
 * Draws a row of circles as a MagicIndicator page indicator. ViewPager events arrive through the
 * IPagerNavigator callbacks and are passed to a NavigatorHelper. The helper calls back onEnter,
 * onLeave, onSelected and onDeselected, which store a radius per index in radii and invalidate.
 * onDraw turns each stored radius into a ratio between minRadius and maxRadius and blends
 * normalCircleColor toward selectedCircleColor by that ratio. Circle centres are rebuilt in
 * updateCirclePositions on layout, on notifyDataSetChanged and whenever a size property changes.
 */
package io.belvinor.android.box.ui.guide

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder
import app.guide.questionnaire.QuestionnaireDataSource
import net.lucode.hackware.magicindicator.NavigatorHelper
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.UIUtil

class BoxCircleNavigator(context: FeatureGalleryActivity) : View(context), IPagerNavigator,
    NavigatorHelper.OnNavigatorScrollListener {
    /**
     * The setter passes the count to pageHandler so the helper's total matches. It does not
     * rebuild circlePoints; that waits for the next layout or notifyDataSetChanged.
     */
    var circleCount: Int = 0
        set(count) {
            field = count
            pageHandler.setTotalCount(count)
        }
    var touchable = false
    var normalCircleColor = Color.LTGRAY
        set(value) {
            field = value
            invalidate()
        }
    var selectedCircleColor = Color.GRAY
        set(value) {
            field = value
            invalidate()
        }
    /**
     * When true, radii change gradually with the scroll fraction in onEnter and onLeave. When
     * false, they jump straight to maxRadius or minRadius in onSelected and onDeselected.
     */
    var followTouch = true
    /**
     * A null assignment is replaced by a new LinearInterpolator, so the !! in onEnter and onLeave
     * never meets null set through this property.
     */
    var startInterpolator: Interpolator? = LinearInterpolator()
        set(value) {
            field = value
            if (value == null) {
                field = LinearInterpolator()
            }
        }
    var fixedRadius = 10.0f
    /**
     * Each radius and spacing setter recomputes the circle centres and redraws, because the
     * centres depend on these values.
     */
    var minRadius = UIUtil.dip2px(context, 3.0)
        set(value) {
            field = value
            updateCirclePositions()
            invalidate()
        }
    var maxRadius: Int = UIUtil.dip2px(context, 5.0)
        set(value) {
            field = value
            updateCirclePositions()
            invalidate()
        }
    var circleSpacing = UIUtil.dip2px(context, 8.0)
        set(value) {
            field = value
            updateCirclePositions()
            invalidate()
        }

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val circlePoints: MutableList<PointF> = mutableListOf()
    /**
     * Holds the current radius for each index. An index never written reads back as minRadius in
     * onDraw, so it draws fully in normalCircleColor.
     */
    private val radii: SparseArray<Float> = SparseArray()
    private val pageHandler = NavigatorHelper()

    init {
        ViewConfiguration.get(context).scaledTouchSlop
        pageHandler.setNavigatorScrollListener(this)
        pageHandler.setSkimOver(true)
    }

    var skimOver: Boolean
        get() = pageHandler.isSkimOver
        set(skimOver) {
            pageHandler.setSkimOver(skimOver)
        }

    override fun notifyDataSetChanged() {
        updateCirclePositions()
        requestLayout()
    }

    override fun onDetachFromMagicIndicator() {}

    fun updateCirclePositions() {
        circlePoints.clear()
        if (circleCount > 0) {
            // The centre comes from height, which is zero before measurement; onLayout calls this
            // again once the real height is known.
            val centerY = Math.round(height / 2.0f)
            val step = (minRadius * 2) + circleSpacing
            // Worked example: with minRadius 3, circleSpacing 8, maxRadius 5 and paddingLeft 0,
            // the step is 14, so centres fall at x = 5, 19, 33.
            var pointX = paddingLeft + maxRadius
            for (i in 0 until circleCount) {
                circlePoints.add(PointF(pointX.toFloat(), centerY.toFloat()))
                pointX += step
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        val count = circlePoints.size
        for (i in 0 until count) {
            val point = circlePoints[i]
            val radiusDynamic = radii.get(i, minRadius.toFloat())
            // The ratio is 0 at minRadius and 1 at maxRadius. For example, radius 4 with min 3 and
            // max 5 gives 0.5, a colour halfway between the two.
            val ratio = (radiusDynamic - minRadius) / (maxRadius - minRadius)
            paint.color = ArgbEvaluatorHolder.eval(ratio, normalCircleColor, selectedCircleColor)
            // Every circle is drawn at fixedRadius and at height / 2, so only colour shows the
            // selection. The stored radius feeds only the ratio above.
            canvas.drawCircle(point.x, height / 2.0f, fixedRadius, paint)
        }
    }

    override fun onEnter(fraction: Float, index: Int, totalCount: Int, leftToRight: Boolean) {
        if (followTouch) {
            // The radius grows from minRadius to maxRadius as fraction goes from 0 to 1. With the
            // linear interpolator, min 3 and max 5, a fraction of 0.5 stores 4.
            radii.put(
                index,
                minRadius + (maxRadius - minRadius) * startInterpolator!!.getInterpolation(
                    fraction
                )
            )
            invalidate()
        }
    }

    override fun onSelected(index: Int, totalCount: Int) {
        if (!followTouch) {
            radii.put(index, maxRadius.toFloat())
            invalidate()
        }
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        if (!followTouch) {
            radii.put(index, minRadius.toFloat())
            invalidate()
        }
    }

    override fun onLeave(fraction: Float, index: Int, totalCount: Int, leftToRight: Boolean) {
        if (followTouch) {
            // This mirrors onEnter and shrinks from maxRadius back to minRadius. With max 5 and
            // min 3, a fraction of 0.25 stores 4.5.
            radii.put(
                index,
                maxRadius + (minRadius - maxRadius) * startInterpolator!!.getInterpolation(
                    fraction
                )
            )
            invalidate()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        // Consuming ACTION_DOWN while touchable lets the view receive the rest of
        // the gesture.
        if (event.action == MotionEvent.ACTION_DOWN && touchable) {
            return true
        }
        return super.onTouchEvent(event)
    }

    fun setCircleClickListener(clickListener: QuestionnaireDataSource) {
        // After this call touchable is true, so onTouchEvent consumes ACTION_DOWN from then on.
        if (!touchable) {
            touchable = true
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Worked example for AT_MOST or UNSPECIFIED: 3 circles, maxRadius 5, minRadius 3, spacing
        // 8 and no padding give 10 + 12 + 16 = 38 px.
        val widthMeasureHelper: Int = when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(widthMeasureSpec)
            MeasureSpec.AT_MOST,
            MeasureSpec.UNSPECIFIED -> {
                // With no circles the wanted width is the horizontal padding alone.
                if (circleCount <= 0) {
                    paddingLeft + paddingRight
                } else {
                    paddingLeft +
                            (maxRadius * 2) +
                            (minRadius * 2) * (circleCount - 1) +
                            circleSpacing * (circleCount - 1) +
                            paddingRight
                }
            }
            else -> 0
        }

        val heightMeasureHelper: Int = when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec)
            MeasureSpec.AT_MOST,
            MeasureSpec.UNSPECIFIED -> {
                // The height is one full circle at maxRadius plus the vertical padding.
                paddingTop + maxRadius * 2 + paddingBottom
            }
            else ->0
        }
        setMeasuredDimension(
            widthMeasureHelper,
            heightMeasureHelper
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Centres depend on height and padding, so they are rebuilt each time layout runs.
        updateCirclePositions()
    }

    override fun onPageScrollStateChanged(state: Int) {
        // The three pager callbacks pass straight to pageHandler. The helper turns them into the
        // onEnter, onLeave, onSelected and onDeselected calls above.
        pageHandler.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        pageHandler.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        pageHandler.onPageSelected(position)
    }

}
