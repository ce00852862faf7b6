package app.renlevel

import io.belvinor.android.box.ui.renlevel.RenleVelSettingActivity

/**
 * Suspends until fetchBottleList returns, then replaces the whole flow value with the result.
 */
suspend fun RenleVelSettingActivity.loadRenleVelList() {
    bottleViewModel.value.widgetDataFlow.value = fetchBottleList()
}
