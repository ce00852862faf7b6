/*
 * Renders four preview bitmaps through the activity for the current widget family and publishes
 * them to the view model's active state, grouped into three columns.
 */
package app.drink

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.ImageBitmap
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.ui.drink.DrinkSettingActivity

fun loadPreviewBitmaps(
    activity: DrinkSettingActivity,
    familyState: State<ExploreItemData<*>>,
) {
    val vm = activity.viewModel
    // Only "small" selects small renders. Any other family, including unknown ones, falls back to
    // "medium".
    val columns: List<List<ImageBitmap?>> = if (familyState.value.widgetFamily == "small") {
        val b1 = activity.renderWidgetBitmap(0, 0, "small")
        val b2 = activity.renderWidgetBitmap(0, 1, "small")
        val b3 = activity.renderWidgetBitmap(1, 0, "small")
        val b4 = activity.renderWidgetBitmap(2, 0, "small")
        // The first column holds the (0,0) and (0,1) renders, and the next two hold (1,0) and
        // (2,0) alone. Entries may be null.
        listOf(
            listOf(b1, b2),
            listOf(b3),
            listOf(b4),
        )
    } else {
        val b1 = activity.renderWidgetBitmap(0, 0, "medium")
        val b2 = activity.renderWidgetBitmap(0, 1, "medium")
        val b3 = activity.renderWidgetBitmap(1, 0, "medium")
        val b4 = activity.renderWidgetBitmap(2, 0, "medium")
        listOf(
            listOf(b1, b2),
            listOf(b3),
            listOf(b4),
        )
    }
    // The list is assigned once, after all four renders finish, so observers never see a partial
    // set.
    vm.activeState.value = columns
}
