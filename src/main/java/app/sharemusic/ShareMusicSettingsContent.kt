/*
 * Renders the share-music settings column. It shows a share row that warns while sharing is off,
 * an apps row that sums up the selected apps, a preview action, an add-to-home-screen action and
 * one item per entry in the app list. The states arrive untyped and are cast on every
 * recomposition, so each must hold a Boolean or a List as used here, or the cast throws. Click
 * handlers are built inside remember, keyed on the values they capture, so they are rebuilt only
 * when those values change.
 */
package app.sharemusic

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.chart.dispatch.ApplicationItem
import app.compose.components.BoxIconWithTextHorizontalItem
import app.compose.components.BoxSettingHorizontalItemWithText
import app.compose.components.BoxSettingHorizontalItemWithWarning
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData
import io.belvinor.android.box.R

internal class ShareMusicSettingsContent(
    val shareEnabledState: androidx.compose.runtime.State<*>,
    val appContext: android.content.Context,
    val onAppsClick: () -> Unit,
    val sheetHolder: kotlinx.coroutines.CoroutineScope,
    val store: app.chart.dispatch.AppSelectorState,
    val sheetState: androidx.compose.material.ModalBottomSheetState,
    val selectedAppsState: androidx.compose.runtime.State<*>,
    val appListState: androidx.compose.runtime.State<*>
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The warning shows exactly when the share state is false.
        val sharePackagesEnabled = !(shareEnabledState.value as Boolean)
        val title = stringResource(R.string.settings_share_music_title)
        val tips = stringResource(R.string.settings_share_musci_tips)
        val desc = stringResource(R.string.settings_share_musci_tips_desc)

        BoxSettingHorizontalItemWithWarning(
            modifier = Modifier.clickable(onClick = remember(shareEnabledState, appContext) {
                // The remembered callback is wrapped in a local function so it fits clickable's
                // onClick parameter.
                app.charging.ui.ChargingCallback(5, appContext, shareEnabledState)
            }.let { a -> fun() { a.invoke() } }),
            iconResId = R.drawable.ic_outline_music_note_24,
            title = title,
            warningText = tips,
            normalText = desc,
            hasWarning = sharePackagesEnabled
        )

        // Apps
        run {
            // An empty selection reads as all apps. With three apps selected, the n-apps string is
            // formatted with 3.
            val desc = if ((selectedAppsState.value as List<*>).isEmpty()) {
                stringResource(R.string.settings_share_text_all_apps)
            } else {
                // String.format uses the default locale, so the number follows the device's digit
                // style.
                String.format(stringResource(R.string.settings_share_text_n_apps), (selectedAppsState.value as List<*>).size)
            }

            BoxSettingHorizontalItemWithText(
                modifier = Modifier.clickable(onClick = remember(onAppsClick, appContext) {
                    app.bluetooth.ui.DialogActionLambda(onAppsClick, appContext, 3)
                }),
                iconResId = R.drawable.baseline_apps_24,
                title = stringResource(R.string.settings_general_apps),
                desc = desc
            )
        }

        // Keyed only on the context, so the same action object survives recompositions.
        BoxIconWithTextHorizontalItem(
            iconResId = R.drawable.baseline_preview_24,
            text = stringResource(R.string.action_preview),
            modifier = Modifier.fillMaxWidth(),
            onClick = remember(appContext) { app.charging.ui.NavigationAction(appContext, 8) }
        )

        BoxIconWithTextHorizontalItem(
            iconResId = R.drawable.baseline_add_to_home_screen_24,
            text = stringResource(R.string.widget_add_title),
            modifier = Modifier.fillMaxWidth(),
            onClick = remember(sheetHolder, store, sheetState) {
                // Recreated only when the scope, the selector state or the sheet state changes.
                app.theme2.WidgetTaskRunner(sheetHolder, store, 19, sheetState)
            }
        )

        // Every element must be ApplicationData. Each one is drawn with a plain Modifier and the
        // same false flag.
        for (app in (appListState.value as List<ApplicationData>)) {
            ApplicationItem(Modifier, app, false)
        }
    }

}
