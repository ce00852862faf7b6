package floating

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.island.ZenteNixController
import databinding.FloatingWindowBinding

/** The expanded card's touch area: a tap (finger lifted) folds the card back to the island pill. */
class FloatingTouchListener(
    private val window: ZenteNixController,
    private val binding: FloatingWindowBinding,
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && window.isExpanded) {
            window.collapse(binding)
        }
        return true
    }
}
