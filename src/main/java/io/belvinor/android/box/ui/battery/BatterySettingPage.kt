package io.belvinor.android.box.ui.battery

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import analytics.events.WidgetTrackable
import app.compose.components.RemoteViewContainer
import app.compose.components.WidgetBackgroundSelector
import app.compose.components.WidgetSettingScaffold
import app.compose.components.widgetBitmapPreview
import app.compose.host.ActivityContentHost
import app.folder.settings.BoxPreferences
import app.folder.settings.submitData
import app.widget.data.WidgetAppearance
import app.widget.setting.SettingDivider
import app.widget.setting.SubmitWidget
import app.widget3.WidgetViewModel
import batterysetting.BatterySettingViewModel
import io.belvinor.android.box.data.ExploreItemData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/*
 * BatterySettingActivity's page, on the tree's widget setting pieces: the previews the activity renders,
 * the battery setting handler's style selector, the background choice and the add/update bar.
 */

/** The start route of the battery setting page's navigation setup (its only page). */
object BatterySettingRoute

/** The widget's chosen look as the battery page's live preview takes it. */
sealed class WidgetStyle {
    /** The look the user set up on the page: its appearance (background, foreground, text). */
    data class Custom(val appearance: WidgetAppearance) : WidgetStyle()
}

/** The appearance the page's previews are drawn with. */
internal val WidgetViewModel.config: StateFlow<WidgetAppearance>
    get() = combinedState

/** The previews the page shows (the activity's loadBitmaps fills them). */
internal val WidgetViewModel.bitmaps: MutableStateFlow<List<ImageBitmap?>>
    get() = widgetListFlow

/** The same previews, as the page layout reads them. */
internal val WidgetViewModel.previewBitmap: StateFlow<List<ImageBitmap?>>
    get() = widgetListFlow

/** The current appearance as the live preview's style. */
internal val WidgetViewModel.widgetStyle: State<WidgetStyle>
    get() = mutableStateOf(WidgetStyle.Custom(combinedState.value))

/**
 * The page: [previewBitmap] side by side on top (the live widget, [appWidgetContent], until they are
 * drawn), then the settings ([rightViewWrapperContent]).
 */
@Composable
fun WidgetEditLayout(
    data: ExploreItemData<*>,
    previewBitmap: StateFlow<List<ImageBitmap?>>,
    rightViewWrapperContent: @Composable () -> Unit,
    appWidgetContent: @Composable () -> Unit,
) {
    val host = LocalContext.current as WidgetTrackable
    val previews by previewBitmap.collectAsState()
    ActivityContentHost.Content(host) {
        WidgetSettingScaffold(
            Modifier.fillMaxSize(),
            {
                val bitmaps = previews.filterNotNull()
                if (bitmaps.isEmpty()) {
                    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { appWidgetContent() }
                } else {
                    Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
                        bitmaps.forEach { bitmap ->
                            widgetBitmapPreview(Modifier.weight(1f).padding(horizontal = 5.dp), bitmap)
                        }
                    }
                }
            },
            { SettingDivider() },
            { rightViewWrapperContent() },
            {}
        )
    }
}

/**
 * The battery settings: the display mode selector of the battery setting handler, the background
 * choice, and the add/update bar (a new widget is stored by the handler, an added one updated; the
 * appearance is stored for the widget's id either way).
 */
@Composable
fun BatterySettingEditView(
    widgetViewModel: WidgetViewModel,
    batteryViewModel: BatterySettingViewModel,
) {
    val handler = batteryViewModel.handler
    val data by batteryViewModel.uiState.collectAsState()
    val appearanceNeedsVip by widgetViewModel.widgetStateFlow.collectAsState()
    Column(Modifier.fillMaxWidth()) {
        handler.setting()
        WidgetBackgroundSelector(viewModel = widgetViewModel)
        SubmitWidget(
            source = data,
            isUpdate = batteryViewModel.widgetId >= 0,
            requirePurchased = appearanceNeedsVip || handler.needsVip(data),
            onRequireVipPurchase = remember { BoxPreferences::purchaseAll },
            onCreate = remember(handler, widgetViewModel) {
                suspend {
                    widgetViewModel.submitData(handler.save() as Int)
                }
            },
            onConfirm = remember(handler, widgetViewModel, batteryViewModel) {
                suspend {
                    handler.update(batteryViewModel.widgetId)
                    widgetViewModel.submitData(batteryViewModel.widgetId)
                }
            }
        )
    }
}

/** The battery widget drawn live in [widgetStyle]'s appearance (its own defaults for mode and threshold). */
@Composable
fun BatteryAppWidgetView(widgetStyle: WidgetStyle.Custom) {
    RemoteViewContainer("battery", "small", null, widgetStyle.appearance)
}
