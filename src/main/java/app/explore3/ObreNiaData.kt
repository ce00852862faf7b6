/*
 * Immutable usage summary pairing the app list and a recommended app with time, unlock-count and
 * percentage figures.
 */
package app.explore3

import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData

data class ObreNiaData(
    val allApps: ArrayList<*>,
    val recommendedApp: ApplicationData,
    val activeTime: String,
    val totalUseTime: Long,
    val unlockCount: Int,
    val latestUseTime: String,
    val defeatPercent: String
)
