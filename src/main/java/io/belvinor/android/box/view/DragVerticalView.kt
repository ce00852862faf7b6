/*
 * Lets a container be dragged vertically: it takes a gesture from its children once a move passes
 * the system touch slop, then reports each vertical step to updateViewLayout.
 * onInterceptTouchEvent and onTouchEvent share previousY, the Y from which the next reported delta
 * is measured. Screen (raw) coordinates are used throughout, so repositioning the view from the
 * callback does not shift the values the deltas come from.
 */
package io.belvinor.android.box.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import app.home.AnalyticsEvent
import logging.Logger
import app.subsidy.widget.ActionDispatcher

/**
 *
 * 可以上下拖动的 viewgroup
 */
class DragVerticalView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    // 最后一次 Y 坐标值
    private var previousY = 0

    /** The Y set on ACTION_DOWN (subsidy ActionDispatcher 22 logs it). */
    val downY: Int
        get() = previousY

    // 记录上次的X/Y坐标
    private var lastX = 0
    /**
     * Last raw position seen by onInterceptTouchEvent; each MOVE is compared with the previous
     * event, not with the press point.
     */
    private var lastY = 0
    /**
     * Receives the vertical step in pixels as an Int, for example 12 when a finger moves from rawY
     * 300 to 312; its return value is ignored.
     */
    var updateViewLayout: Function1<Any?, Any?>? = null

    // 拦截事件的标准
    private val viewConfiguration = ViewConfiguration.get(context)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.rawX.toInt()
                lastY = ev.rawY.toInt()
                // Seeds previousY here too, since a DOWN that a child consumes never reaches
                // onTouchEvent; after interception the first delta then covers the travel since
                // the press.
                previousY = lastY
            }
            MotionEvent.ACTION_MOVE -> {
                val touchEventX = ev.rawX.toInt()
                val touchEventY = ev.rawY.toInt()
                val x = touchEventX - lastX
                val y = touchEventY - lastY
                lastX = touchEventX
                lastY = touchEventY
                // 超过 touchSlop 值，返回 true
                if (Math.abs(y) > viewConfiguration.scaledTouchSlop || Math.abs(
                        x
                    ) > viewConfiguration.scaledTouchSlop
                ) {
                    // Returning true takes the gesture from the child, and later MOVEs of this
                    // gesture go to onTouchEvent.
                    return true
                }
            }
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                previousY = motionEvent.rawY.toInt()
                Logger.logFunc(ActionDispatcher(this, 22))
                // Claiming DOWN is what lets later MOVEs arrive here when no child took the press.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val touchEventX = motionEvent.rawX.toInt()
                val touchEventY = motionEvent.rawY.toInt()
                // 当前的最新位置
                Logger.logFunc(AnalyticsEvent(touchEventY, 10))
                val deltaY = touchEventY - previousY
                previousY = touchEventY
                Logger.logFunc(AnalyticsEvent(deltaY, 11))
                updateViewLayout?.invoke(deltaY)
                return true
            }
        }
        // UP, CANCEL and any other action are left unhandled.
        return false
    }
}
