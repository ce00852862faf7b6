package app.widget.preview

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.explore3.ActivityLauncher
import app.explore3.drawWidgetPreview
import app.user.UserSession
import app.widget9.WidgetManager
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.SimpleWidget
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import widgetmodel.WidgetInfo

/*
 * What the explore preview dialogs (HomeDialogHandler cases 0-3) call on the launcher: applying an
 * explore item's widget and drawing a widget's preview.
 */

/**
 * Applies the explore item's widget: a VIP-only item for a non-VIP user opens the membership page
 * (ref_type = the widget type, plus [extras]) and ends with [onCancel]; otherwise the widget's data
 * is loaded for the desktop as the widget kit does (WidgetManager.updateWidgetsInternal), then
 * [onAdded] and [onSuccess] run, or [onFailure] when the load throws. [toReward], [replace] and
 * [defaults] are passed by the callers as given.
 */
fun ActivityLauncher.applyWidget(
    context: Context,
    item: ExploreItemData<*>,
    onAdded: () -> Any?,
    extras: Bundle?,
    toReward: Boolean,
    replace: Boolean,
    onCancel: () -> Any?,
    onSuccess: () -> Any?,
    onFailure: () -> Any?,
    defaults: Int,
) {
    if (item.config?.needVip == true && UserSession.cachedUser?.isVip != true) {
        val bundle = bundleOf("ref_type" to item.widgetType)
        if (extras != null) bundle.putAll(extras)
        openWithRef(context, bundle)
        onCancel()
        return
    }
    MainScope().launch {
        val result = runCatching {
            WidgetManager.updateWidgetsInternal(
                context, listOf(SimpleWidget(item.id, item.name, item.widgetType, item.widgetFamily))
            )
        }
        if (result.isSuccess) {
            onAdded()
            onSuccess()
        } else {
            onFailure()
        }
    }
}

/**
 * Draws the live preview of the widget of [type] and [family] into [container] from [data]
 * (drawWidgetPreview: null data is the widget's default rendering). The explore dialog passes its
 * render result as data (HomeDialogHandler 3), the digital clock picker its clock row
 * (WidgetLayoutLoader2). As with renderWidgetPreview, this version's widgets draw from their data
 * and appearance only, so [style], [options], the trailing arguments and [defaults] are passed by
 * the callers as given.
 */
fun ActivityLauncher.renderWidget(
    context: Context,
    type: String,
    family: String,
    container: ViewGroup,
    style: Any?,
    options: Any?,
    data: Any?,
    extra1: Any?,
    extra2: Any?,
    extra3: Any?,
    defaults: Int = 0,
) = drawWidgetPreview(context, type, family, container, data)

/** Runs once the dialog's widget was applied: the desktop's widgets of that type and family are redrawn (kind = the dialog case). */
class WidgetAddedAction(private val container: WidgetInfo, private val kind: Int) : () -> Unit {
    override fun invoke() {
        WidgetManager.refresh(container.type, container.family)
    }
}
