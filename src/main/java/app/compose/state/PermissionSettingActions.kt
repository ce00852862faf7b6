package app.compose.state

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.chart.dispatch.AppSelectorState
import app.chart.dispatch.ApplicationSelector
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.ui.helpers2.DialogHelper
import common.ContextUtils
import island.IslandViewModel

/** The activity behind this context; throws when there is none. */
fun Context.requireActivity(): Activity =
    ContextUtils.findActivity(this) ?: throw IllegalStateException("$this is not an activity context")

/** The app's details page in the system settings. */
fun Activity.openAppDetailsSettings() = ActivityLauncher.openAppDetailsSettings(this, packageName)

/** The battery optimisation settings (the app's details page where that screen is missing). */
fun Activity.openAppBatterySettings() = ActivityLauncher.openBatterySettings(this)

/** The app's own settings page, where the vendor's pin/lock options are reached. */
fun Activity.openFallbackSettings() = ActivityLauncher.openAppSettings(this)

/** The settings for showing on the lock screen: the app's details page, as the tree has no other. */
fun Activity.openLockScreenSettings() = ActivityLauncher.openAppDetailsSettings(this, packageName)

/** The packages chosen to feed the dynamic island. */
fun IslandViewModel.getAppPackages(): List<String> = appPackages.value

/**
 * Stores the chosen packages; the ones dropped from the earlier choice go to the "_minus" pref (as
 * the island selector's own callbacks do).
 */
fun IslandViewModel.setAppPackages(packages: List<String>) {
    AppPrefs.putPref(
        "key_dynamic_island_notification_receivership_app_packages_minus",
        appPackages.value.minus(packages.toSet()).joinToString(",")
    )
    appPackages.value = packages
    AppPrefs.putPref("key_dynamic_island_notification_receivership_app_packages", packages.joinToString(","))
}

/**
 * Shows the background running dialog (confirming opens its settings) and moves the page one step
 * on: CONTINUE -> FIRST -> FINISH; with the second step hidden it goes straight to FINISH.
 */
fun showBackgroundPermissionDialog(context: Context, hideSecond: Boolean, state: MutableState<PermissionState>) {
    DialogHelper.showBackgroundPermissionDialog(context)
    state.value = if (state.value == PermissionState.CONTINUE && !hideSecond) PermissionState.FIRST else PermissionState.FINISH
}

/** The app selector sheet's content: tick apps, then the select-all text hands over the chosen packages. */
@Composable
fun AppSelectorSheet(state: AppSelectorState, onSelected: (List<String>) -> Unit) {
    ApplicationSelector(viewModel = state, onSelectAll = onSelected, showSelectAll = true)
}
