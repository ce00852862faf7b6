/*
 * Shows one text slot that rolls to a new value. setPendingItem places the new string one row
 * above the old one inside a clipped container, then slides both down by itemHeight together. Both
 * TextViews are built lazily on first use and reused for every roll. While a roll runs,
 * animationStarted blocks another one, so a call made then only records pendingStr. If the old
 * text was blank or "null", the roll takes no time.
 */
package io.belvinor.android.box.ui.birth.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import dimen.DimenUtils
import io.belvinor.android.box.R
import app.viewbinding.IndexedBinding

class WheelItemView(
    context: Context
) : LinearLayout(context, null, 0) {

    companion object {

        private const val animDuration: Long = 200
    }

    var pendingStr: String = ""
    var currentStr: String = ""

    /**
     * 是否空字符
     */
    private var pendingEmpty = false
    /**
     * Stays true from the start of a roll until its AnimatorSet ends. While it is true,
     * setPendingItem returns before touching the views or currentStr.
     */
    var animationStarted = false
    private val topView: TextView by lazy {
        createTextView()
    }
    private val centerView: TextView by lazy {
        createTextView()
    }
    var itemHeight: Int = 0
    var fontSize: Int = 0
    private val container: LinearLayout

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.birth_wheel_item_view, this, false)
        addView(view)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        val layout = view as LinearLayout
        IndexedBinding(layout, layout, 5)
        itemHeight = DimenUtils.dp(context, 24)
        fontSize = DimenUtils.dp(context, 22)
        container = layout
        // Clipping hides the top view while its negative margin holds it above the visible row.
        container.clipChildren = true
    }


    /**
     * Reads pendingStr, itemHeight and fontSize when the view is created, so later changes to
     * those fields do not reach views already built.
     */
    fun createTextView(): TextView = TextView(context).apply {
        text = pendingStr
        height = itemHeight
        setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize.toFloat())
        setTextColor(Color.parseColor("#333333"))
        gravity = Gravity.CENTER
    }

    fun setPendingItem(pendString: String) {
        this.pendingStr = pendString
        val itemIsCurrent = pendString == currentStr
        // Measured on the old text before currentStr is replaced. A string made only of characters
        // at or below a space counts as empty.
        pendingEmpty = currentStr.trim { it <= ' ' }.isEmpty() || currentStr == "null"
        if (itemIsCurrent || animationStarted) {
            return
        }
        animationStarted = true
        container.removeAllViews()
        topView.text = pendingStr
        centerView.text = currentStr
        val topParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        topParams.gravity = Gravity.CENTER
        // With itemHeight at 24dp, the top view starts at -24 and the center view at 0. After the
        // shared 24dp translation they sit at 0 and 24, so the new text fills the slot and the old
        // text is clipped away.
        topParams.topMargin = -itemHeight
        container.addView(topView, topParams)
        val centerParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        centerParams.topMargin = 0
        centerParams.gravity = Gravity.CENTER
        container.addView(centerView, centerParams)
        // Set now rather than when the animation ends, so a repeat call with the same string
        // returns early.
        currentStr = pendingStr

        val topTranslation = ObjectAnimator.ofFloat(topView, "translationY", 0f, itemHeight.toFloat())
        val centerTranslation = ObjectAnimator.ofFloat(
            centerView,
            "translationY",
            0f,
            itemHeight.toFloat()
        )
        AnimatorSet().apply {
            play(topTranslation).with(centerTranslation)
            duration = if (!pendingEmpty) animDuration else 0
            start()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animationStarted = false
                }
            })
        }

    }
}
