package app.highlight

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/*
 * Stand-in for the guide-highlight library the app bundles under app.highlight (the HighlightPro
 * kind: a mask over the screen with the target views cut out, shown step by step, each tap going to
 * the next step). No registry serves it. Only the members the app calls: the steps
 * ([highlightParams]), the mask ([maskContainer], whose background colour is the mask colour),
 * [isShowing], [dismissCallback] and [show].
 */

/** One target of a step: the view cut out of the mask, the tip view beside it (none if null), the hole's corner radius and padding in px. */
class HighlightParameter(
    val highlightView: View,
    val tipsView: View? = null,
    val cornerRadius: Float = 0f,
    val padding: Float = 0f,
)

/** The mask drawn over the screen: its colour everywhere but the current step's targets. */
class MaskContainer(context: Context) : FrameLayout(context) {
    private var maskColor = Color.parseColor("#80000000")
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val holes = mutableListOf<Pair<RectF, Float>>()

    init {
        setWillNotDraw(false)
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        isClickable = true
    }

    /** The mask colour (the holes stay clear). */
    override fun setBackgroundColor(color: Int) {
        maskColor = color
        invalidate()
    }

    /** Shows [step]: holes around its views, tip views placed below them. */
    fun showStep(step: List<HighlightParameter>) {
        removeAllViews()
        holes.clear()
        val origin = IntArray(2).also { getLocationOnScreen(it) }
        for (param in step) {
            val location = IntArray(2)
            param.highlightView.getLocationOnScreen(location)
            val left = location[0] - origin[0] - param.padding
            val top = location[1] - origin[1] - param.padding
            val rect = RectF(left, top, left + param.highlightView.width + 2 * param.padding, top + param.highlightView.height + 2 * param.padding)
            holes.add(rect to param.cornerRadius)
            param.tipsView?.let { tip ->
                (tip.parent as? ViewGroup)?.removeView(tip)
                val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                // Below the target when it is in the upper half, above it otherwise.
                if (rect.centerY() < height / 2f) {
                    lp.topMargin = rect.bottom.toInt()
                } else {
                    lp.bottomMargin = (height - rect.top).toInt()
                    lp.gravity = android.view.Gravity.BOTTOM
                }
                lp.leftMargin = rect.left.toInt().coerceAtLeast(0)
                addView(tip, lp)
            }
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(maskColor)
        for ((rect, radius) in holes) {
            canvas.drawRoundRect(rect, radius, radius, clearPaint)
        }
        super.onDraw(canvas)
    }
}

/** The highlight guide of one fragment's screen; [show] lays the mask over the activity's content. */
class HighlightHelper(private val fragment: Fragment) {
    /** The steps, each one list of targets shown together. */
    val highlightParams: MutableList<List<HighlightParameter>> = mutableListOf()

    val maskContainer: MaskContainer by lazy { MaskContainer(fragment.requireContext()) }

    var isShowing: Boolean = false
        private set

    /** Runs once the last step is tapped away. */
    var dismissCallback: (() -> Any?)? = null

    private var stepIndex = 0

    /** Shows the first step once the screen is laid out; a tap goes on to the next step, after the last one the mask is removed. */
    fun show() {
        if (isShowing || highlightParams.isEmpty()) return
        val activity: Activity = fragment.activity ?: return
        val root = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        isShowing = true
        stepIndex = 0
        (maskContainer.parent as? ViewGroup)?.removeView(maskContainer)
        root.addView(maskContainer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        maskContainer.setOnClickListener { next() }
        maskContainer.post { maskContainer.showStep(highlightParams[stepIndex]) }
    }

    private fun next() {
        stepIndex++
        if (stepIndex < highlightParams.size) {
            maskContainer.showStep(highlightParams[stepIndex])
        } else {
            dismiss()
        }
    }

    private fun dismiss() {
        (maskContainer.parent as? ViewGroup)?.removeView(maskContainer)
        isShowing = false
        dismissCallback?.invoke()
    }

}
