/*
 * Forwards to loadApps, which loads the apps and marks the given ones selected.
 */
package app.chart.dispatch

import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData

private suspend fun loadAppsContinuation(
    state: AppSelectorState,
    apps: List<ApplicationData>,
) {
    state.loadApps(apps)
}
