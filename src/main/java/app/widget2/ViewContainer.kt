package app.widget2

import android.content.Context
import android.graphics.Bitmap
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RemoteViews
import androidx.core.view.doOnLayout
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

    /** The frame's size once it is laid out: at once when it already is, else after its first layout. */
    suspend fun awaitSize(): Size {
        if (container.isLaidOut && container.width > 0 && container.height > 0) return size
        return suspendCancellableCoroutine { cont ->
            container.doOnLayout { if (cont.isActive) cont.resume(size) }
        }
    }

    fun show(content: Any?) {
        val view: View = when (content) {
            is RemoteViews -> content.apply(context, container)
            is View -> content
            is Bitmap -> ImageView(context).apply { setImageBitmap(content) }
            else -> return
        }
        container.removeAllViews()
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
