/*
 * Prepares a container view for a widget preview. It first passes a ShowProgressTask for the model
 * to ResourceHelper.execute, then gives the view a fixed width and height. Last, it calls
 * drawWidgetPreview with the context, both texts, the view, the model and the appearance listener.
 */
package app.compose.components

import android.content.Context
import android.view.ViewGroup
import app.explore.ui.ShowProgressTask
import app.explore3.drawWidgetPreview
import app.util.ResourceHelper
import app.widget.data.WidgetAppearance
import app.widget.data.WidgetStyle
import io.belvinor.android.box.view.InterceptFrameLayout

class WidgetViewInitializer(
    val width: Int,
    val height: Int,
    val context: Context,
    val text: String,
    val description: String,
    val model: Any,
    val listener: WidgetAppearance,
) : (InterceptFrameLayout) -> Unit {
    override fun invoke(view: InterceptFrameLayout) {
        ResourceHelper.execute(
            null,
            ShowProgressTask(model, 4)
        )
        // This replaces any layout params the view already had, and it runs before the preview is
        // drawn into the view.
        view.layoutParams = ViewGroup.LayoutParams(width, height)
        drawWidgetPreview(
            context,
            text,
            description,
            view,
            model,
            listener,
        )
    }
}
