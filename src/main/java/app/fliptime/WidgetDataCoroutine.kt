/*
 * Runs the fragment view model's updateWidgetBackground with the fragment's current context,
 * displayMode and styleId plus the given item data, returning its Int.
 */
package app.fliptime

import io.belvinor.android.box.data.ExploreItemData

class WidgetDataCoroutine(
    private val fragment: WidgetEditFragment,
    private val widgetData: ExploreItemData<*>,
) {

    suspend operator fun invoke(): Int {
        return fragment.viewModel
            .updateWidgetBackground(
                fragment.rootContext,
                fragment.displayMode,
                fragment.styleId,
                widgetData
            )
    }
}
