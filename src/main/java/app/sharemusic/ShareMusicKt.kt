/*
 * Builds the music widget settings screen and a row that shows a chosen app. ShareMusicSettingPage
 * passes its arguments unchanged to ShareMusicWidgetSetting, which turns the view model's flows
 * into Compose states, registers a lifecycle observer and lays out a modal bottom sheet around the
 * main content. The sheet state, the app selector state and the coroutine scope go to the
 * observer, the sheet content and the main content alike, so all three work on the same sheet.
 * SelectedApp needs only an ApplicationData and the current context.
 */
package app.sharemusic

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.belvinor.android.box.R
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData
import app.chart.dispatch.AppSelectorState
import app.ui.drawable.DrawablePainter
import app.ui.modifier.DecorateBackground
import lifecycle.ObserveLifecycle

/**
 * 展示选择的音乐app
 *
 */
@Composable
fun SelectedApp(applicationData: ApplicationData) {
    // The context is needed to load the app's icon from its installed package.
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            // 绘制一层背景
            .DecorateBackground(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The null contentDescription marks the icon as decorative, so accessibility services read
        // only the app name beside it.
        Image(
            painter = DrawablePainter(applicationData.getDrawableFromPackage(context)),
            contentDescription = null,
            modifier = Modifier
                .size(30.dp)
        )
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = applicationData.name,
            color = colorResource(id = R.color.Black),
            fontSize = 14.sp,
            textAlign = TextAlign.Start
        )
        // With a zero base width and weight 1f, this spacer takes all leftover row width, which
        // pushes the switch label to the right edge.
        Spacer(modifier = Modifier.width(0.dp).weight(1f))
        Text(
            text = stringResource(R.string.select_app_switch),
            color = colorResource(id = R.color.Blue1890FF),
            fontSize = 14.sp,
            textAlign = TextAlign.Start
        )
        // Keeps 5 dp between the switch label and the row's end.
        Spacer(modifier = Modifier.width(5.dp))
    }
}

/**
 * Passes every argument to ShareMusicWidgetSetting unchanged and in the same order.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ShareMusicSettingPage(
    viewModel: ShareMusicViewModel3,
    widgetData: ExploreItemData<*>,
    applicationSelectorState: AppSelectorState,
    sheetState: ModalBottomSheetState,
    data: List<ApplicationData>,
    onCheck: () -> Unit,
    onCheckBindPhone: () -> Unit
) {
    ShareMusicWidgetSetting(
        viewModel,
        widgetData,
        applicationSelectorState,
        sheetState,
        data,
        onCheck,
        onCheckBindPhone
    )
}

/**
 * 音乐小组件配置
 *
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
internal fun ShareMusicWidgetSetting(
    viewModel: ShareMusicViewModel3,
    widgetData: ExploreItemData<*>,
    applicationSelectorState: AppSelectorState,
    sheetState: ModalBottomSheetState,
    data: List<ApplicationData>,
    onCheck: () -> Unit,
    onCheckBindPhone: () -> Unit
) {
    val context = LocalContext.current
    // Each collectAsState subscribes to a view model flow, and reading a State's value recomposes
    // this function when that flow emits.
    val selectedAppInfo = viewModel.selectedAppState.collectAsState()
    // The page count is read through a lambda, so the pager follows data.size when the list
    // changes; an empty list gives zero pages.
    val pagerState = rememberPagerState(pageCount = { data.size })
    val modeEnum = viewModel.shareMusicModeFlow.collectAsState()
    // The State object itself is kept for the lifecycle observer, so it reads the current key when
    // an event fires; the content reads it too.
    val appKeyState = viewModel.selectedAppKeyFlow.collectAsState()
    val loginRequired = viewModel.loginRequiredFlow.collectAsState()
    val newWidgetData = viewModel.widgetDataFlow.collectAsState()
    val scope = rememberCoroutineScope()
    // modal
    val topShape = RoundedCornerShape(20.dp, 20.dp, 0.dp, 0.dp)

    // 生命周期监听
    val lifecycleObserver = remember(
        viewModel, context, appKeyState, scope, applicationSelectorState, sheetState
    ) {
        // Remembered on all six inputs, so recompositions reuse one observer and a new one is
        // built only when one of them changes.
        ShareMusicLifecycleObserver(
            viewModel, context, scope, appKeyState, applicationSelectorState, sheetState
        )
    }
    ObserveLifecycle(onEvent = lifecycleObserver)


    // The sheet content runs in the sheet's column scope; topShape rounds only the two top
    // corners, by 20 dp each, so the sheet meets the screen's bottom edge square.
    ModalBottomSheetLayout(
        sheetContent = {
            ShareMusicSheetContent2(applicationSelectorState, scope, viewModel, sheetState).invoke(this)
        },
        sheetState = sheetState,
        sheetShape = topShape,
        sheetBackgroundColor = Color.White,
    ) {
        // The content is the Java composable lambda; it takes the states themselves, in this order.
        ShareMusicWidgetContent(
            pagerState, data, onCheck, viewModel, newWidgetData, selectedAppInfo, loginRequired, context,
            onCheckBindPhone, scope, applicationSelectorState, sheetState, modeEnum, appKeyState,
        ).invoke(currentComposer, 0)
    }
}
