/*
 * Turns touches on a TextureView into tap and pinch-zoom callbacks, and registers itself as the
 * view's listener on construction. A single-pointer down fires onTap. With two or more pointers,
 * the gap between the first two is recorded at pointer-down. Each move then adds the change in
 * that gap, divided by 1000, to a zoom level kept in 0..1 and passes it to onZoom. Every event
 * returns true, so all are consumed.
 */
package gesture

import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import app.widget.edit.LambdaDispatcher
import kotlin.math.hypot

class ZoomTouchListener(
    textureView: TextureView,
    private val onTap: LambdaDispatcher,
    private val onZoom: app.update.DeepLinkIntents
) : View.OnTouchListener {

    init {
        textureView.setOnTouchListener(this)
    }

    private var zoomLevel = 0f
    private var previousDistance = 0f

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.pointerCount) {
            1 -> {
                if (event.action == MotionEvent.ACTION_DOWN) onTap.invoke()
                return true
            }
            else -> {
                if (event.pointerCount >= 2) {
                    when (event.action and MotionEvent.ACTION_MASK) {
                        MotionEvent.ACTION_POINTER_DOWN -> previousDistance = pinchDistance(event)
                        MotionEvent.ACTION_MOVE -> {
                            val newDistance = pinchDistance(event)
                            // For example, level 0.2 and a gap growing from 300 to 500 px gives
                            // 0.4, while shrinking by 400 px clamps the level to 0.
                            zoomLevel = (zoomLevel + (newDistance - previousDistance) / 1000).coerceIn(0f, 1f)
                            onZoom.invoke(zoomLevel)
                            previousDistance = newDistance
                        }
                    }
                }
                return true
            }
        }
    }

    companion object {
        fun pinchDistance(event: MotionEvent): Float {
            return if (event.pointerCount >= 2) hypot(
                (event.getX(0) - event.getX(1)).toDouble(),
                (event.getY(0) - event.getY(1)).toDouble()
            ).toFloat()
            else -1f
        }
    }
}
