package app.fliptime

import androidx.compose.runtime.Composable
import app.compose.components.SubmitWidget
import app.explore.actions.ExploreDataHolder
import io.belvinor.android.box.data.ExploreItemData

/**
 * The time widget settings page's bottom bar (WidgetConfigHandler 3 puts it in the page's compose
 * view, below the two style previews of the binding): the add or save button of the page's item
 * (the small "time1" widget when the page got none). Adding stores a new time widget row with the
 * chosen style and text colour and gives its id to the add flow; saving writes them into the row
 * being edited ([isExisting]: the page got a widget id). Nothing else has to be checked first.
 */
@Composable
fun WidgetStylePreview(fragment: WidgetEditFragment, data: ExploreItemData<*>?, isExisting: Boolean) {
    val item = data ?: ExploreDataHolder.WidgetDataFactory.create().createItem("time1", "small", "") ?: return
    SubmitWidget(
        widgetData = item,
        isUpdate = isExisting,
        requireVip = item.config?.needVip == true,
        onCheck = { proceed -> proceed() },
        onInsert = { fragment.viewModel.insert(fragment.displayMode, fragment.textColor) },
        onUpdate = { fragment.viewModel.update(fragment.widgetId, fragment.displayMode, fragment.textColor) },
    )
}
