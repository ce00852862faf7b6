/*
 * Insert callback: refreshes the bottle view model's entry, stores the size under the returned
 * number, and returns that number.
 */
package app.renlevel

import app.widget3.WidgetViewModel

class ResultCountSuspendLambda(
    private val widgetViewModel: WidgetViewModel,
    private val viewModel: BottleViewModel
) : suspend () -> Int {

    override suspend fun invoke(): Int {
        val refreshEntry = viewModel.refreshEntry()
        widgetViewModel.persistSize(refreshEntry)
        return refreshEntry
    }

}
