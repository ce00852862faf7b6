package io.belvinor.android.box.ui.folder

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import analytics.events.WidgetTrackable
import app.compose.host.ActivityContentHost
import app.folder.coroutine.FolderWidgetViewModel
import app.folder.settings.FolderSettingPage
import app.widget3.WidgetViewModel
import io.belvinor.android.box.data.ExploreItemData

/**
 * FolderSettingActivity's content: the folder widget's setting page inside the activity's content
 * host (as its decompiled content lambda, ActivityContentLambda, draws it). The view models carry
 * [data] and [widgetId] already; the activity seeds them from the same intent.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FolderSettingContent(
    data: ExploreItemData<*>,
    dataViewModel: FolderWidgetViewModel,
    workViewModel: WidgetViewModel,
    widgetId: Int,
) {
    val host = LocalContext.current as WidgetTrackable
    ActivityContentHost.Content(host) {
        FolderSettingPage(dataViewModel, workViewModel)
    }
}
