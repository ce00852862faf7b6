package app.compose.components

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.ui.graphics.asAndroidBitmap
import app.widget.data.WidgetAppearance
import app.widget9.BaseWidget
import app.widget9.WidgetManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The preview of a home-screen widget inside a settings page (RemoteViewContainer's host): a frame
 * of the given pixel size showing the registered widget of that type and family drawn from the
 * given data and appearance.
 */
class WidgetComposeHostView(context: Context, width: Int, height: Int) : FrameLayout(context) {

    private val imageView = ImageView(context)

    private val scope = MainScope()

    private var renderJob: Job? = null

    init {
        layoutParams = ViewGroup.LayoutParams(width, height)
        addView(imageView, LayoutParams(width, height))
    }

    /**
     * Draws the widget again for the new values; an earlier drawing still running is cancelled, and
     * a type and family with no registered widget leave the view as it was.
     */
    @Suppress("UNCHECKED_CAST")
    fun setData(
        context: Context,
        widgetType: String,
        widgetFamily: String,
        widgetData: Any?,
        widgetAppearance: WidgetAppearance,
    ) {
        val widget = WidgetManager.findWidget(widgetType, widgetFamily, false) as BaseWidget<Any?>? ?: return
        renderJob?.cancel()
        renderJob = scope.launch {
            val bitmap = widget.renderPreview(widgetAppearance, widgetData)
            imageView.setImageBitmap(bitmap.asAndroidBitmap())
        }
    }

    override fun onDetachedFromWindow() {
        renderJob?.cancel()
        super.onDetachedFromWindow()
    }
}
