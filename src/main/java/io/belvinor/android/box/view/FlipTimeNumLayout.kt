/*
 * Shows a single digit as an image and animates a change to a new digit as a split-flap flip. Two
 * stacked ImageViews hold the old digit (visibleTextView, drawn on top) and the incoming one
 * (invisibleTextView); startFlip loads the incoming image and runs a Scroller from 0 to the view
 * height, which dispatchDraw turns into a 0 to 180 degree rotation of one half of the face. Each
 * frame draws the two static halves and the shaded turning half, then requests another frame until
 * the Scroller finishes, when the new digit moves onto visibleTextView. Layout must run first,
 * because the flip distance and the half rectangles come from the measured size.
 */
package io.belvinor.android.box.view

import android.content.Context
import android.graphics.Camera
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Scroller
import android.widget.TextView
import app.common2.DimenUtils
import java.util.Calendar

/**
 * flipping time num layout
 */
class FlipTimeNumLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs, 0) {
    /**
     * Added first in init, so it lies under visibleTextView and shows only where dispatchDraw
     * clips it in.
     */
    private val invisibleTextView: ImageView?
    private val visibleTextView: ImageView?

    private var viewWidth: Int = 0
    private var viewHeight: Int = 0

    /**
     * Its vertical offset runs from 0 to viewHeight and is read only in dispatchDraw.
     */
    private val scroller: Scroller?

    private var timeMode: String? = null //SECOND_SECOND, SECOND_FIRST, MINUTE_SECOND, MINUTE_FIRST, HOUR_SECOND, HOUR_FIRST

    /**
     * flipSteps is the number of flips in a run and timesCount how many have started; dispatchDraw
     * starts another only while timesCount is below flipSteps.
     */
    private var flipSteps = 0
    var timesCount: Int = 0
        private set
    private var animating = false
    /**
     * Bound used by showDigit to wrap indexes; setDisplayValue sets it to 9 and startFlip to its
     * animationSteps.
     */
    private var digitRange = 0
    private var flipBgType = false
    /**
     * Digit chosen by showDigit, moved onto visibleTextView when a flip ends.
     */
    private var displayIndex: Int = 0
    var currentValue: Int = 0
        private set
    private val camera = Camera()
    private val matrix = Matrix()

    /**
     * Face halves set in onLayout; they meet at height / 2, the line the rotation turns about.
     */
    private val upperRect = Rect()
    private val lowerRect = Rect()

    /**
     * Picks which child shows in each half and the sign of the rotation; startFlip sets it to
     * false.
     */
    private var flipForward = true

    private val whitePaint = Paint()
    private val blackPaint = Paint()

    private val time: Int
        /**
         * Picks one digit of the current clock time by timeMode; at 14:37:52, SECOND_FIRST gives
         * 5, SECOND_SECOND 2 and HOUR_FIRST 1, and an unknown or null mode gives 0.
         */
        private get() {
            val c = Calendar.getInstance()
            val hourOfDay = c.get(Calendar.HOUR_OF_DAY)
            val minute = c.get(Calendar.MINUTE)
            val second = c.get(Calendar.SECOND)
            if (timeMode == "SECOND_SECOND") {
                return second % 10
            } else if (timeMode == "SECOND_FIRST") {
                return second / 10
            } else if (timeMode == "MINUTE_SECOND") {
                return minute % 10
            } else if (timeMode == "MINUTE_FIRST") {
                return minute / 10
            } else if (timeMode == "HOUR_SECOND") {
                return hourOfDay % 10
            } else if (timeMode == "HOUR_FIRST") {
                return hourOfDay / 10
            }
            return 0
        }

    /**
     * Maps Scroller progress to degrees: with viewHeight 200 and currY 50 it is 45, reaching 180
     * when the scroll ends.
     */
    private val deg: Float
        get() = (scroller?.currY ?: 0) * 1.0f / viewHeight * 180

    init {
        setBackgroundColor(Color.TRANSPARENT)
        scroller = Scroller(context, DecelerateInterpolator())
        invisibleTextView = ImageView(context).also {
            it.setImageResource(getDigitResource(0))
            it.setBackgroundColor(Color.TRANSPARENT)
            it.adjustViewBounds = true
            addView(it)
        }
        visibleTextView = ImageView(context).also {
            it.setImageResource(getDigitResource(0))
            it.setBackgroundColor(Color.TRANSPARENT)
            it.adjustViewBounds = true
            addView(it)
        }
        blackPaint.color = Color.BLACK
        blackPaint.style = Paint.Style.FILL
        whitePaint.color = Color.WHITE
        whitePaint.style = Paint.Style.FILL
    }

    /**
     * Sets the shown digit without animation; invisibleTextView is left as it is and digitRange
     * becomes 9.
     */
    fun setDisplayValue(
        value: Int,
        timeModel: String?
    ) {
        timeMode = timeModel
        this.digitRange = 9
        visibleTextView?.setImageResource(getDigitResource(value))
        currentValue = value
    }

    /**
     * Maps 0 to 9 to a drawable id, one set per flipBgType; any other value gets the same id as 0.
     */
    fun getDigitResource(digit: Int): Int {
        return when (digit) {
            1 -> if (flipBgType) 2131232248 else 2131232258
            2 -> if (flipBgType) 2131232249 else 2131232259
            3 -> if (flipBgType) 2131232250 else 2131232260
            4 -> if (flipBgType) 2131232251 else 2131232261
            5 -> if (flipBgType) 2131232252 else 2131232262
            6 -> if (flipBgType) 2131232253 else 2131232263
            7 -> if (flipBgType) 2131232254 else 2131232264
            8 -> if (flipBgType) 2131232255 else 2131232265
            9 -> if (flipBgType) 2131232256 else 2131232266
            else -> if (flipBgType) 2131232247 else 2131232257
        }
    }

    /**
     * Loads the incoming digit into invisibleTextView, one lower when flipping forward, wrapped
     * once into 0 until digitRange; with digitRange 10, 0 going forward becomes 9, and with
     * digitRange 6, 6 becomes 0.
     */
    fun showDigit(index: Int) {
        var index = index
        if (flipForward) {
            index--
        }

        if (index < 0) {
            index += digitRange
        }

        if (index >= digitRange) {
            index -= digitRange
        }

        invisibleTextView?.setImageResource(getDigitResource(index))

        displayIndex = index
    }

    /**
     * Starts one flip toward digit; the duration is 456 ms, since the factor is 1 - 0 = 1, or the
     * fallback 1 when a flip is still counted.
     */
    fun startFlip(animationSteps: Int, digit: Int, timeModel: String?) {

        timeMode = timeModel
        digitRange = animationSteps
        flipSteps = 1

        flipForward = false // 是否向前

        showDigit(digit)

        animating = true
        scroller?.startScroll(
            0,
            0,
            0,
            viewHeight,
            500 - ((if ((flipSteps - timesCount) > 0) flipSteps - timesCount else 1) * 44)
        )

        // Counts this flip as started, so the end of the Scroller closes the run rather than
        // starting another.
        timesCount = 1
        // Requests the first animated frame; later frames are requested from dispatchDraw.
        postInvalidate()


    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        if (scroller != null && !scroller!!.isFinished) {
            if (scroller?.computeScrollOffset() == true) {
                // Static halves: the upper half of one child and the lower half of the other, so
                // the face shows one digit above and the other below while the turning half moves.
                canvas.save()
                canvas.clipRect(upperRect)
                val upperView = if (flipForward) visibleTextView else invisibleTextView
                drawChild(canvas, upperView, 0)
                canvas.restore()

                canvas.save()
                canvas.clipRect(lowerRect)
                val lowerView = if (flipForward) invisibleTextView else visibleTextView
                drawChild(canvas, lowerView, 0)
                canvas.restore()

                canvas.save()
                camera.save()

                val deg = deg

                // Up to 90 degrees the old digit's half turns toward edge-on; past 90 the new
                // digit's opposite half turns from edge-on back to flat, rotated by deg - 180 so
                // it ends at 0.
                val flippingView: View?
                if (deg > 90f) {
                    flippingView = invisibleTextView
                    canvas.clipRect(if (flipForward) upperRect else lowerRect)
                    camera.rotateX(if (flipForward) deg - 180 else -(deg - 180))
                } else {
                    flippingView = visibleTextView
                    canvas.clipRect(if (flipForward) lowerRect else upperRect)
                    camera.rotateX(if (flipForward) deg else -deg)
                }

                // Shrinking to a quarter before the camera and growing back after keeps the
                // rotation but weakens its perspective, and the translations put the pivot at the
                // view center.
                camera.getMatrix(matrix)
                matrix.preScale(0.25f, 0.25f)
                matrix.postScale(4f, 4f)
                matrix.preTranslate((-width / 2).toFloat(), (-height / 2).toFloat())
                matrix.postTranslate((width / 2).toFloat(), (height / 2).toFloat())
                canvas.concat(matrix)

                if (flippingView != null) {
                    drawChild(canvas, flippingView, 0)
                }

                // Shades the turning half under the same matrix and clip; alpha peaks at 100 at 90
                // degrees, for example 50 at both 45 and 135.
                val flippingDeg = this.deg
                if (flippingDeg < 90f) {
                    val alpha = (flippingDeg / 90f * 100).toInt()
                    whitePaint.alpha = alpha
                    blackPaint.alpha = alpha
                    canvas.drawRect(
                        if (flipForward) lowerRect else upperRect,
                        if (flipForward) whitePaint else blackPaint
                    )
                } else {
                    val alpha = (Math.abs(flippingDeg - 180) / 90f * 100).toInt()
                    blackPaint.alpha = alpha
                    whitePaint.alpha = alpha
                    canvas.drawRect(
                        if (flipForward) upperRect else lowerRect,
                        if (flipForward) blackPaint else whitePaint
                    )
                }

                camera.restore()

                canvas.restore()
                // Requests the next frame; the return skips the end-of-flip handling while the
                // Scroller runs.
                postInvalidate()

                return
            }
        }

        // First frame after the Scroller ends: the new digit moves to visibleTextView,
        // invisibleTextView reverts to currentValue, and the visible child is drawn again over
        // what super drew.
        if (animating) {
            visibleTextView?.setImageResource(getDigitResource(displayIndex))
            invisibleTextView?.setImageResource(getDigitResource(currentValue))
            drawChild(canvas, visibleTextView, 0)
        }

        // Clears the flag so the image swap above happens on one frame only.
        if (scroller?.isFinished == true && scroller?.computeScrollOffset() == false) {
            animating = false
        }

        // With both counters at 1 after startFlip, the run ends here and both are zeroed; a
        // further flip via showDigit(time) starts only when flipSteps is larger.
        if (timesCount < flipSteps) {
            timesCount++
            showDigit(time)
            animating = true
            scroller?.startScroll(
                0,
                0,
                0,
                viewHeight,
                500 - ((if ((flipSteps - timesCount) > 0) flipSteps - timesCount else 1) * 44)
            )
            postInvalidate()
        } else {
            timesCount = 0
            flipSteps = 0
        }
    }

    fun getmInvisibleTextView(): ImageView? = invisibleTextView

    fun getmVisibleTextView(): ImageView? = visibleTextView

    /**
     * Left empty, so the Scroller advances only through computeScrollOffset in dispatchDraw.
     */
    override fun computeScroll() {

    }

    /**
     * Lays every child over the full measured size, replacing FrameLayout's placement, then sets
     * the halves with a 10 dp inset on the outer edges and none at the center line.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val childCount = childCount
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            childView.layout(0, 0, viewWidth, viewHeight)
        }
        val padding = DimenUtils.dipIntToPxInt(context, 10)
        upperRect.top = padding
        upperRect.left = DimenUtils.dipIntToPxInt(context, 10)
        upperRect.right = width - DimenUtils.dipIntToPxInt(context, 10)
        upperRect.bottom = height / 2
        val top2 = height / 2
        lowerRect.top = top2
        lowerRect.left = DimenUtils.dipIntToPxInt(context, 10)
        lowerRect.right = width - DimenUtils.dipIntToPxInt(context, 10)
        lowerRect.bottom = height - DimenUtils.dipIntToPxInt(context, 10)
    }

    /**
     * Takes the spec sizes as they are, whatever the mode, so viewHeight is also the scroll
     * distance of each flip.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(viewWidth, viewHeight)
    }

    /**
     * Only children that are TextViews change; the two ImageViews built in init are skipped.
     */
    fun setFLipTextColor(textColor: Int) {
        val childCount = childCount
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            (view as? TextView)?.setTextColor(textColor)
        }
    }

    fun setFLipTextSize(textSize: Float) {
        val childCount = childCount
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            (view as? TextView)?.textSize = textSize
        }
    }

    /**
     * Affects later getDigitResource calls only; images already set stay until the next flip or
     * setDisplayValue.
     */
    fun setFlipBgType(flipBgType: Boolean) {
        this.flipBgType = flipBgType
    }

    /**
     * Applies to every child, the two digit images included.
     */
    fun setFlipTextBackground(resId: Int) {
        val childCount = childCount
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            view?.setBackgroundResource(resId)
        }
    }
}
