/*
 * Composes the birthday setting screen in the activity's content host: it observes the edit view
 * model's background and foreground settings and the rendered previews, and passes the previews
 * with the widget's name, description and family to BirthSettingPage.
 */
package app.birth

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import app.compose.host.ActivityContentHost
import io.belvinor.android.box.ui.birth.BirthSettingActivity
import kotlinx.coroutines.flow.update

class BirthScreenContent2(
    private val activity: BirthSettingActivity
) {
    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke() {
        ActivityContentHost.Content(activity) {

            val viewModel = activity.editViewModel
            val bgConfig = viewModel.backgroundStateFlow.collectAsState()
            val fgConfig = viewModel.foregroundStateFlow.collectAsState()

            // 修改后渲染预览图
            val widgetViewModel = activity.viewModel
            val previews = widgetViewModel.modeFlow.collectAsState()
            // Restarts whenever either setting changes and also runs on first composition; the new
            // previews go into mutableModeFlow, which the previews state above then reflects.
            LaunchedEffect(bgConfig.value, fgConfig.value) {
                val model = activity.viewModel
                val list = activity.renderPreviews()
                model.mutableModeFlow.update { list }
            }

            BirthSettingPage(
                activity.viewModel,
                activity.editViewModel,
                activity.widgetData?.name ?: "",
                activity.widgetData!!.config?.description ?: "", // 描述
                activity.widgetData?.widgetFamily ?: "",
                previews.value as List<List<Any>>,
            )
        }
    }
}
