/*
 * Collects the hosted fragment's input views, meaning EditText instances or views tagged with
 * R.id.input_view. On each down touch while the soft keyboard shows, it tests the touch against
 * their window rectangles. The set is built lazily on the first such touch and reused afterwards,
 * and the touch is dispatched normally whatever the result.
 */
package io.belvinor.android.box.base

import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.collection.ArraySet
import io.belvinor.android.box.R
import com.blankj.utilcode.util.KeyboardUtils

open class KeyboardActivity : FragHubActivity() {
    val inputViews = ArraySet<View>()

    fun collectInputViews(v: View) {
        if (v.getTag(R.id.input_view) != null || v is EditText) {
            inputViews.add(v)
        }
        if (v is ViewGroup) {
            repeat(v.childCount) {
                collectInputViews(v.getChildAt(it))
            }
        }
    }

    // Hides the soft keyboard when a touch starts outside every collected input view.
    final override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            if (ev.action == MotionEvent.ACTION_DOWN &&
                KeyboardUtils.isSoftInputVisible(this)
            ) {
                // The tree walk runs only while the set is empty, so later touches reuse it. With
                // no fragment view the set stays empty, none then returns true, and the keyboard
                // is hidden.
                if (inputViews.isEmpty()) {
                    fragment?.view?.let {
                        collectInputViews(it)
                    }
                }
                if ( inputViews.none {
                        val location = IntArray(2)
                        it.getLocationInWindow(location)
                        val x = location[0]
                        val y = location[1]
                        // For a view at window position (40, 100) sized 200 by 50, the rectangle
                        // spans 40 to 240 by 100 to 150, so a touch at (250, 120) misses it.
                        val rect = Rect(x, y, x + it.width, y + it.height)
                        RectF(rect).contains(ev.x, ev.y)
                    }
                ) {
                    KeyboardUtils.hideSoftInput(this)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
