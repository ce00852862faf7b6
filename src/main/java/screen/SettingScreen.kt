@file:JvmName("FileUtils")

package screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.components.SubmitWidget
import app.compose.components.WidgetDescription
import app.compose.components.WidgetNameLabel
import app.compose.components.WidgetSettingScaffold
import io.belvinor.android.box.data.ExploreItemData

/**
 * The widget setting page of WidgetSettingActivity (SettingScreenLambda builds it): the widget's
 * name in the toolbar, the handler's preview as the header, the widget's description and the
 * handler's settings in the sheet, and the add/save bar at the bottom (WidgetSettingLambda 0's
 * SubmitWidget: [isUpdate] when the page edits a placed widget, [requireVip] when the widget needs
 * VIP, [onCheck] the handler's add check, [onInsert] and [onUpdate] its save steps), laid out as
 * the other setting pages (widgetSettingPanel) do.
 */
@Composable
fun SettingScreen(
    widgetData: ExploreItemData<*>,
    isUpdate: Boolean,
    requireVip: Boolean,
    previewContent: @Composable () -> Unit,
    settingContent: @Composable () -> Unit,
    onCheck: (() -> Unit) -> Unit,
    onInsert: suspend () -> Int,
    onUpdate: suspend () -> Unit,
) {
    WidgetSettingScaffold(
        modifier = Modifier,
        toolbarActions = { WidgetNameLabel(widgetData).invoke() },
        header = { previewContent() },
        content = {
            WidgetDescription(Modifier, widgetData.config?.description ?: "")
            settingContent()
        },
        bottomBar = {
            SubmitWidget(
                widgetData = widgetData,
                isUpdate = isUpdate,
                requireVip = requireVip,
                onCheck = onCheck,
                onInsert = onInsert,
                onUpdate = onUpdate,
            )
        },
    )
}
