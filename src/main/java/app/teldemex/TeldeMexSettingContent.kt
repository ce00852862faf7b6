package app.teldemex

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import analytics.events.WidgetTrackable
import app.compose.components.WidgetBackgroundSelector
import app.compose.components.WidgetSettingScaffold
import app.compose.host.ActivityContentHost
import app.db.migration.WidgetRepository
import app.folder.settings.BoxPreferences
import app.folder.settings.submitData
import app.language.ui.UiHelpers
import app.widget.data.MyLocalWidget
import app.widget.data.NormalWidgetDbData
import app.widget.setting.SettingDivider
import app.widget.setting.SubmitWidget
import app.widget3.WidgetViewModel

/**
 * TeldeMexSettingActivity's content: the fish-work widget's ("fiwoco" countdown / "fiwomo" hourly
 * pay) setting page inside the activity's content host, as FolderSettingContent hosts the folder
 * page: the widget's preview ([onRenderPreview], drawn again whenever the appearance changes), the
 * background choice of [workViewModel], and the add/update bar. The widget draws its work times and
 * pay from the fish settings (WorkCountdownFragment), so the page stores only the appearance: a new
 * widget gets its data row and "my widgets" row as the plain widgets do
 * (ChristmasSystemInfoSettingHandler.save), an added one ([widgetId] >= 0) its appearance only.
 * [dataViewModel] is the fish page's state, kept (and its presenters stopped) with the page.
 */
@Composable
fun TeldeMexSettingContent(
    dataViewModel: TeldeMexViewModel,
    workViewModel: WidgetViewModel,
    widgetId: Int,
    onRenderPreview: suspend () -> ImageBitmap,
) {
    val host = LocalContext.current as WidgetTrackable
    ActivityContentHost.Content(host) {
        WidgetSettingScaffold(
            Modifier.fillMaxSize(),
            { TeldeMexSettingPreview(workViewModel, onRenderPreview) },
            { SettingDivider() },
            { WidgetBackgroundSelector(viewModel = workViewModel) },
            { TeldeMexSubmitButton(workViewModel, widgetId) }
        )
    }
}

@Composable
private fun TeldeMexSettingPreview(workViewModel: WidgetViewModel, onRenderPreview: suspend () -> ImageBitmap) {
    val appearance by workViewModel.combinedState.collectAsState()
    val preview by produceState<ImageBitmap?>(null, appearance) {
        value = onRenderPreview()
    }
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        preview?.let { TeldeMexPreviewLambda(it) }
    }
}

@Composable
private fun TeldeMexSubmitButton(workViewModel: WidgetViewModel, widgetId: Int) {
    val appearanceNeedsVip by workViewModel.widgetStateFlow.collectAsState()
    val widgetData by workViewModel.widgetDataFlow.collectAsState()
    SubmitWidget(
        source = widgetData,
        isUpdate = widgetId >= 0,
        requirePurchased = appearanceNeedsVip || widgetData.config?.needVip == true,
        onRequireVipPurchase = remember { BoxPreferences::purchaseAll },
        onCreate = remember(workViewModel, widgetData) {
            suspend {
                val database = WidgetRepository.getInstance().database
                val id = database.normalWidgetDao()
                    .insert(NormalWidgetDbData(family = widgetData.widgetFamily, type = widgetData.widgetType)).toInt()
                val myWidget = MyLocalWidget()
                myWidget.widgetDataId = id
                myWidget.type = widgetData.widgetType
                myWidget.family = widgetData.widgetFamily
                UiHelpers.insertAndReturnColor(database.myLocalWidgetDao(), myWidget, id)
                workViewModel.submitData(id)
            }
        },
        onConfirm = remember(workViewModel, widgetId) {
            suspend {
                workViewModel.submitData(widgetId)
            }
        }
    )
}
