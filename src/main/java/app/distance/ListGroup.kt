/*
 * Two composables build a widget settings screen from GroupState. DistanceSettingPage collects the
 * view model's state flows and builds a pager state. It starts pager effects and shows a
 * text-input dialog, then passes the collected values down to DistanceWidgetSetting.
 * DistanceWidgetSetting renders the settings pager with three clickable rows. Values travel down
 * as plain parameters, while clicks and dialog results go back through callback objects built from
 * the view model, onCheck and requestPermission.
 */
package app.distance

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.actions.CallbackWrapper
import app.drasadex.LambdaDispatcher
import app.compose.components.BoxSettingHorizontalItemWithText
import app.compose.components.BoxSettingHorizontalItemWithWarning
import app.compose.components.TextInputDialog
import app.compose.components.widgetSettingPager
import squarelayout.DispatchLambda
import app.home.TabDescriptionProvider
import app.theme2.WidgetTaskRunner
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.User
import io.belvinor.android.box.R

object ListGroup {
    @Composable
    fun DistanceSettingPage(
        viewModel: GroupState,
        data: List<Any>,
        requestPermission: () -> Unit,
        onCheck: () -> Unit,
    ) {
        val widgetData by viewModel.widgetData.collectAsState()
        val loading by viewModel.loading.collectAsState()
        // The State object itself is kept, not only its value, because PagerScrollToTargetEffect
        // takes it and can read the theme as it changes.
        val themeState = viewModel.distance.collectAsState()
        val theme by themeState
        // The pager starts on the theme's integer value, so theme 2 opens page 2; the page-count
        // lambda casts the TabDescriptionProvider result to Int on each call.
        val pagerState =
            rememberPagerState(initialPage = theme.toInt(), pageCount = TabDescriptionProvider(data, 11).let { a -> fun(): Int = a.invoke() as Int })
        val user by viewModel.usersFlow.collectAsState()
        val userNow by viewModel.user.collectAsState()
        val refreshing by viewModel.refreshing.collectAsState()
        val searchText by viewModel.searchText.collectAsState()
        // The theme value is copied so it can key the scroll effect below.
        val theme2 = theme
        // With empty data neither effect is launched, so the pager gets no page-change collecting
        // and no scrolling to the theme.
        if (data.isNotEmpty()) {
            // Keyed on pagerState, so the collector starts once for the remembered pager and
            // restarts only if a new pager state is created.
            LaunchedEffect(key1 = pagerState) {
                PagerPageChangeCollector(pagerState, viewModel)()
            }
            // Keyed on the theme value, so each theme change cancels the running scroll effect and
            // starts a new one.
            LaunchedEffect(key1 = theme2) {
                PagerScrollToTargetEffect(pagerState, themeState)()
            }
        }
        // The dialog is visible while refreshing is true and is prefilled with searchText; confirm
        // passes the entered text to the LambdaDispatcher wrapper, and dismiss calls the
        // WidgetRestoreAction wrapper.
        TextInputDialog(
            visible = refreshing,
            title = stringResource(id = R.string.widget_over_speed),
            hint = stringResource(id = 2131887261),
            value = searchText,
            lines = 12,
            onConfirm = LambdaDispatcher(viewModel, 5).let { a -> { text: String -> a.invoke(text); Unit } },
            onDismiss = WidgetRestoreAction(viewModel, 0).let { a -> fun() { a.invoke() } }
        )
        // A null config gives false for the VIP flag, so needVip counts only when a config exists.
        val configData = widgetData.config
        // Arguments are positional: the VIP flag becomes isSelected in the pager and the users
        // flow value becomes isExpanded.
        DistanceWidgetSetting(
            viewModel,
            widgetData,
            userNow,
            loading,
            pagerState,
            data,
            user as Boolean,
            configData != null && configData.needVip,
            FetchImagesCoroutine(viewModel),
            UpdateSuspendLambda(viewModel, null) as suspend () -> Unit,
            onCheck,
            requestPermission
        )
    }

    /**
     * Each of the three rows gets a click handler built from onCheck, the view model, the user or
     * requestPermission. The alarm row shows its warning text whenever loading is false.
     */
    @Composable
    fun DistanceWidgetSetting(
        viewModel: GroupState,
        widgetData: ExploreItemData<*>,
        user: User,
        loading: Boolean,
        pagerState: PagerState,
        themeData: List<Any>,
        user2: Boolean,
        configData: Boolean,
        onInsert: suspend () -> Int,
        onUpdate: suspend () -> Unit,
        onCheck: () -> Unit,
        requestPermission: () -> Unit,
    ) {
        // The context is captured here for the click handlers that take it.
        val context = LocalContext.current
        // The search-text row shows a fallback string when searchText is null or empty.
        val searchText by viewModel.searchText.collectAsState()
        widgetSettingPager(
            modifier = Modifier.fillMaxSize(),
            widgetData = widgetData,
            pagerState = pagerState,
            data = themeData,
            isSelected = configData,
            isExpanded = user2,
            previewContent = { },
            settingContent = {
                BoxSettingHorizontalItemWithText(
                    modifier = Modifier.clickable(
                        onClick = SystemResumeControl(16, context, onCheck, user)),
                    iconResId = 2131231848,
                    title = stringResource(R.string.widget_byyName),
                    desc = user.nickname.takeIf {
                        // An empty nickname shows the fallback resource string instead, while
                        // "abc" is shown as is.
                        it.isNotEmpty()
                    } ?: stringResource(R.string.widget_blood_value)
                )
                BoxSettingHorizontalItemWithText(
                    modifier = Modifier.clickable(
                        onClick = DistanceTextRowAction(3, onCheck, viewModel)),
                    iconResId = 2131231401,
                    title = stringResource(R.string.widget_over_speed),
                    desc = searchText.takeIf { !it.isNullOrEmpty() } ?: stringResource(2131886699)
                )
                BoxSettingHorizontalItemWithWarning(
                    modifier = Modifier.clickable(
                        onClick = WidgetTaskRunner(requestPermission, 18)),
                    iconResId = 2131231629,
                    title = stringResource(R.string.widget_alarm),
                    warningText = stringResource(R.string.widget_alert_desc),
                    normalText = stringResource(R.string.widget_reputation_test),
                    hasWarning = loading.not()
                )
            },
            onCheck = DistanceCheckAction(onCheck, viewModel, 7, context),
            onInsert = onInsert,
            onUpdate = onUpdate
        )
    }

}
