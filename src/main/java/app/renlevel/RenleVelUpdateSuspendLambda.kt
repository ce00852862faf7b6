/*
 * Apply callback: stores the size under the bottle view model's current widget type, then runs its
 * update.
 */
package app.renlevel

import app.widget3.WidgetViewModel

class RenleVelUpdateSuspendLambda(
    private val viewModel: WidgetViewModel,
    private val bottleViewModel: BottleViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        val type = bottleViewModel.widgetTypeState.value
        viewModel.persistSize(type)
        bottleViewModel.update()
    }

}
