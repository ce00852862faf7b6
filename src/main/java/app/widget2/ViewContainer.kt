package app.widget2

import android.content.Context
import android.graphics.Bitmap
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RemoteViews
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * A standby slot's frame (the slot bar's container) as a renderer draws into it: each value the
 * slot's renderer draws (RemoteViews, a view or a bitmap) replaces what the frame showed.
 */
class ViewContainer(val container: ViewGroup) {
    val context: Context
        get() = container.context

    /** The frame's size as laid out (0 x 0 before the first layout). */
    val size: Size
        get() = Size(container.width, container.height)

    /** The frame's size once it is laid out with some room: at once when it already is, else after such a layout. */
    suspend fun awaitSize(): Size {
        if (container.isLaidOut && container.width > 0 && container.height > 0) return size
        return suspendCancellableCoroutine { cont ->
            val listener = object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                    // A layout that leaves the frame empty (a page not yet sized) waits for the next.
                    if (r - l <= 0 || b - t <= 0) return
                    v.removeOnLayoutChangeListener(this)
                    if (cont.isActive) cont.resume(size)
                }
            }
            container.addOnLayoutChangeListener(listener)
            cont.invokeOnCancellation { container.removeOnLayoutChangeListener(listener) }
        }
    }

    fun show(content: Any?) {
        val view: View = when (content) {
            // Inflated as a widget host does, without the page's own view factory (whose views take
            // no remote calls).
            is RemoteViews -> content.apply(context.applicationContext, container)
            is View -> content
            is Bitmap -> ImageView(context).apply { setImageBitmap(content) }
            else -> return
        }
        container.removeAllViews()
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
