/*
 * Builds the Compose permission-setup screen: a first card of required permission rows, then, for
 * some flows, a second card of background rows with its own bottom buttons. PermissionSetting runs
 * the flow. It wraps both cards in a modal bottom sheet that hosts the app selector, picks a card
 * from showBackgroundPermission, and lets Complete advance only when isPermissionSettingSatisfied
 * passes. Every row is a BoxPermissionSettingCustomItem, whose end dot shows a nullable authorize
 * flag read from IslandViewModel. On the background card, the rows and backgroundBottomUI share
 * one MutableState<PermissionState> and open the dialog through showBottomDialog.
 */
@file:JvmName("PermissionSettingKt")

package app.compose.state

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.actions.lambda.buttonBackground
import app.chart.dispatch.rememberAppSelectorState
import app.compose.modifier.coloredShadow
import logging.Logger
import app.explore3.DeviceUtils
import app.folder.settings.rememberFolderSheetState
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData
import island.IslandViewModel
import kotlinx.coroutines.launch

/**
 * Lays out one row: the left column has an icon and title line with an optional subtitle, and the
 * caller's block is placed on the right. The subtitle's 34 dp start padding equals the 24 dp icon
 * plus the 10 dp spacer, so the subtitle starts under the title text rather than under the icon.
 */
@Composable
@JvmName("boxPermissionSettingCustomHorizontalItem")
fun BoxPermissionSettingCustomHorizontalItem(
    modifier: Modifier,
    @DrawableRes iconRes: Int,
    title: String,
    subtitle: String,
    block: @Composable RowScope.() -> Unit,
) {
    // The caller's modifier goes on the outer row, so a clickable added by the caller covers the
    // whole row, trailing block included.
    Row(
        modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // In a Row the block is measured first at its own width, and this weighted column then
        // takes all the width that is left.
        Column(modifier = Modifier.weight(1f)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is decorative: a null contentDescription leaves it out of accessibility
                // services.
                Image(
                    painter = painterResource(id = iconRes),
                    modifier = Modifier
                        .size(24.dp),
                    contentDescription = null,
                )
                Spacer(Modifier.width(10.dp))
                // A long title is cut to one line with an ellipsis, so every row keeps the same
                // title height.
                Text(
                    text = title,
                    color = colorResource(id = R.color.text_color_item_title),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // An empty subtitle drops both the spacer and the text, so the row is only as tall as
            // its title line.
            if (subtitle.isNotEmpty()) {
                Spacer(Modifier.height(6.dp))
                // The 30 dp end padding leaves extra room between the wrapped subtitle text and
                // the trailing block.
                Text(
                    text = subtitle,
                    color = colorResource(id = R.color.text_color_9C),
                    fontSize = 12.sp,
                    modifier = Modifier.padding(start = 34.dp, end = 30.dp),
                )
            }
        }
        // The block runs in RowScope, so callers can use Row modifiers such as alignment on what
        // they pass.
        block()
    }
}

/**
 * Draws the status dot from a three-state flag. null is red, true is green and false is gray, so a
 * caller that always passes null always shows red.
 */
@Composable
fun BoxPermissionSettingCustomHorizontalItemEndImage(
    modifier: Modifier = Modifier,
    authorize: Boolean?
) {
    // The else branch can only be false, because null and true are handled above.
    val currentId = when (authorize) {
        null -> R.drawable.ic_btn_red
        true -> R.drawable.ic_btn_green
        else -> R.drawable.ic_btn_gray
    }
    // The 18 dp size is applied after the caller's modifier, so it replaces any size the caller
    // set.
    Image(
        painter = painterResource(id = currentId),
        modifier = modifier
            .size(18.dp),
        contentDescription = null,
    )
}

/**
 * A status row with a routing rule for taps. When enabled is true and authorize is true, a tap
 * opens the app details settings through the activity, and clickListener is not called. In every
 * other case clickListener runs. For example, with authorize = false the listener runs. With
 * authorize = true and enabled = false the listener also runs, which the app-selection row relies
 * on.
 */
@Composable
@JvmName("boxPermissionSettingCustomItem")
fun BoxPermissionSettingCustomItem(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    title: String,
    subtitle: String,
    authorize: Boolean?,
    enabled: Boolean = true,
    clickListener: () -> Unit
) {
    val context = LocalContext.current
    // The lambda is keyed on every value it reads. A cached lambda with a stale authorize would
    // keep sending taps to the old target after the permission changes.
    val onClick: () -> Unit = remember(authorize, enabled, context, clickListener) {
        {
            if (enabled && authorize == true) {
                // An exception inside the block is logged with Logger.e and not rethrown, so a
                // missing settings screen does not crash the composition.
                context.requireActivity().runCatching { context.requireActivity().openAppDetailsSettings() }
                    .onFailure { Logger.e(it) }
            } else {
                // This branch covers authorize null or false, and also any row with enabled =
                // false.
                clickListener()
            }
        }
    }
    // clickable is added to the caller's modifier, so the whole row, end dot included, is one
    // touch target.
    BoxPermissionSettingCustomHorizontalItem(
        modifier = modifier.clickable(onClick = onClick),
        iconRes = iconRes,
        title = title,
        subtitle = subtitle,
        block = {
            BoxPermissionSettingCustomHorizontalItemEndImage(authorize = authorize)
        }
    )
}

/**
 * Fills the first card. The power-save row always comes first. The background row appears only
 * when hideThird is true. Next comes either the pinned row or the screen-settings row, and the
 * dynamic-island type adds the app-selection row last. Example: type
 * "type_necessity_with_dynamic_island" gives power-save, background, screen settings and app
 * selection. "type_necessity" with hideSecond false gives power-save, background and, on the two
 * listed systems only, pinned.
 */
@Composable
fun necessityPermission(
    islandViewModel: IslandViewModel,
    type: String,
    hideSecond: Boolean,
    hideThird: Boolean,
    onClickAppChoosable: () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxWidth()
    ) {
        // The context is read once and captured by every row's click lambda below.
        val context = LocalContext.current
        Text(
            text = stringResource(id = R.string.string_restbar_necessity_tips2),
            modifier = Modifier,
            color = colorResource(id = R.color.text_color_title),
            fontSize = 16.sp,
            textAlign = TextAlign.Start,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Spacer(modifier = Modifier.height(10.dp))
        // coloredShadow comes before clip, so the clip does not cut off the shadow. The clip does
        // round the white background and the content drawn after it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .coloredShadow(Color.Black, 0.07f, 12.dp, 20.dp)
                .clip(RoundedCornerShape(12.dp)) // 设置圆角
                .background(Color.White) // 设置背景颜色
                .padding(vertical = 15.dp)
                .padding(start = 15.dp, end = 15.dp)
        ) {

            // isRunning is a plain Boolean, so this dot is green or gray, never red. Each subtitle
            // string is chosen by comparing type literally, and any type other than the
            // dynamic-island one gets the tips1 text.
            BoxPermissionSettingCustomItem(
                iconRes = R.drawable.ic_permission_restbar,
                title = stringResource(id = R.string.string_restbar_necessity_power_save_title),
                subtitle = stringResource(
                    id = if (type == "type_necessity_with_dynamic_island") R.string.string_restbar_necessity_power_save_tips2 else R.string.string_restbar_necessity_power_save_tips1
                ),
                authorize = islandViewModel.isRunning,
            ) {
                // This runs only while the row is not authorized. Once running, a tap goes through
                // the item's own path to the app details settings.
                context.requireActivity()
                    .runCatching { context.requireActivity().openAppBatterySettings() }
                    .onFailure {
                        Logger.e(it)
                    }

            }
            // The background row is added when hideThird is true, not when it is false.
            if (hideThird) {
                Spacer(modifier = Modifier.height(15.dp))
                Divider(
                    color = colorResource(id = R.color.divider_color),
                    thickness = 0.5.dp,
                    modifier = Modifier
                )
                Spacer(modifier = Modifier.height(15.dp))
                // The state comes from blocked.value, the same value isPermissionSettingSatisfied
                // requires for the dynamic-island and hideSecond flows.
                BoxPermissionSettingCustomItem(
                    iconRes = R.drawable.ic_permission_background,
                    title = stringResource(id = R.string.string_restbar_necessity_background_title),
                    subtitle = stringResource(
                        id = if (type == "type_necessity_with_dynamic_island") R.string.string_restbar_necessity_background_tips2 else R.string.string_restbar_necessity_background_tips1
                    ),
                    authorize = islandViewModel.blocked.value,
                ) {
                    context.requireActivity()
                        .runCatching { context.requireActivity().openAppDetailsSettings() }
                        .onFailure {
                            Logger.e(it)
                        }

                }
            }

            // The pinned item appears only for the normal flow, and only on MIUI or HyperOS (Xiaomi's
            // systems, as Submit.kt pairs them). The dynamic island type and the hideSecond
            // flow show the screen settings item instead.
            if (!hideSecond && type != "type_necessity_with_dynamic_island") {
                // On other systems this branch adds nothing, so the card ends after the rows above
                // it.
                if (DeviceUtils.isMiuiUi() || DeviceUtils.isHyperOS()) {
                    Spacer(
                        Modifier
                            .height(15.dp)
                    )
                    Divider(
                        color = colorResource(id = R.color.divider_color),
                        thickness = 0.5.dp,
                        modifier = Modifier
                    )
                    Spacer(modifier = Modifier.height(15.dp))
                    // The state comes from pinned.value. While it is not pinned, a tap calls
                    // openFallbackSettings.
                    BoxPermissionSettingCustomItem(
                        iconRes = R.drawable.ic_permission_screen,
                        title = stringResource(id = R.string.string_restbar_detail_pinned_title),
                        subtitle = stringResource(id = R.string.string_restbar_detail_pinned_tips),
                        authorize = islandViewModel.pinned.value,
                    ) {
                        context.requireActivity()
                            .runCatching { context.requireActivity().openFallbackSettings() }
                            .onFailure {
                                Logger.e(it)
                            }
                    }
                }
            } else {
                // Reached when hideSecond is true or the type is the dynamic-island one. Both
                // cases show the screen-settings row.
                Spacer(
                    Modifier
                        .height(15.dp)
                )
                Divider(
                    color = colorResource(id = R.color.divider_color),
                    thickness = 0.5.dp,
                    modifier = Modifier
                )
                Spacer(modifier = Modifier.height(15.dp))
                // The state comes from dismissed.value. While it is false, a tap calls
                // openLockScreenSettings.
                BoxPermissionSettingCustomItem(
                    iconRes = R.drawable.ic_permission_show,
                    title = stringResource(id = R.string.string_restbar_screen_settings_title),
                    subtitle = stringResource(
                        id = if (type == "type_necessity_with_dynamic_island") R.string.string_restbar_screen_settings_tips2 else R.string.string_restbar_screen_settings_tips1
                    ),
                    authorize = islandViewModel.dismissed.value,
                ) {
                    context.requireActivity()
                        .runCatching { context.requireActivity().openLockScreenSettings() }
                        .onFailure {
                            Logger.e(it)
                        }

                }
            }
            // Only the dynamic-island type adds the app-selection row, and it is always the last
            // row.
            if (type == "type_necessity_with_dynamic_island") {
                Spacer(modifier = Modifier.height(15.dp))
                Divider(
                    color = colorResource(id = R.color.divider_color),
                    thickness = 0.5.dp,
                    modifier = Modifier
                )
                Spacer(modifier = Modifier.height(15.dp))
                // authorize is recomputed from getAppPackages() on each composition, so the dot
                // turns green once at least one package is stored. With enabled = false, a tap
                // always calls onClickAppChoosable, even when packages are already chosen, so the
                // user can still edit the selection.
                BoxPermissionSettingCustomItem(
                    iconRes = R.drawable.ic_permission_add_app,
                    title = stringResource(id = R.string.string_restbar_necessity_dynamic_island_title),
                    subtitle = stringResource(id = R.string.string_restbar_necessity_dynamic_island_tips),
                    authorize = islandViewModel.getAppPackages().isNotEmpty(),
                    enabled = false,
                ) {
                    onClickAppChoosable()
                }
            }
        }
    }

}

/**
 * A full-width Complete button. It calls onClickConfirm and makes no checks of its own, so the
 * caller decides what a tap does.
 */
@Composable
@JvmName("finishBottomUI")
fun FinishBottomUI(onClickConfirm: (() -> Unit)) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // clip comes before buttonBackground, so the background gets rounded corners. clickable
        // comes before padding, so the 14 dp vertical padding is part of the touch area.
        Text(
            text = stringResource(id = R.string.string_complete),
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp)) // 设置圆角
                .buttonBackground()
                .clickable(onClick = { onClickConfirm() })
                .padding(vertical = 14.dp),
            color = Color.White,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Decides per flow whether Complete may advance. The dynamic-island type needs isRunning, blocked,
 * dismissed and a non-empty package list. hideSecond needs the first three of these. Every other
 * flow needs only isRunning and pinned. Example: type "type_necessity", hideSecond false,
 * isRunning true and pinned false gives false, so Complete does nothing.
 */
fun isPermissionSettingSatisfied(type: String, islandViewModel: IslandViewModel, hideSecond: Boolean): Boolean =
    if (type == "type_necessity_with_dynamic_island") {
        islandViewModel.isRunning && islandViewModel.blocked.value && islandViewModel.dismissed.value
            && islandViewModel.getAppPackages().isNotEmpty()
    } else if (hideSecond) {
        islandViewModel.isRunning && islandViewModel.blocked.value && islandViewModel.dismissed.value
    } else {
        islandViewModel.isRunning && islandViewModel.pinned.value
    }


// The Java caller (PermissionSettingLambda) passes no view model (null): the screen's default one then.
@Composable
fun PermissionSettingScreen(type: String, onFinish: () -> Unit, hideSecond: Boolean, onBackgroundPermissionFinished: () -> Unit, islandViewModel: IslandViewModel?) =
    PermissionSetting(type, onFinish, hideSecond, onBackgroundPermissionFinished, islandViewModel ?: viewModel())

/**
 * Runs the whole screen. Complete checks isPermissionSettingSatisfied. If the check passes and
 * hideThird is true, the screen switches to the background card. If it passes and hideThird is
 * false, onFinish is called at once. If it fails, nothing happens and no message is shown.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PermissionSetting(
    type: String,
    onFinish: () -> Unit,
    hideSecond: Boolean,
    onBackgroundPermissionFinished: () -> Unit,
    islandViewModel: IslandViewModel = viewModel(),
) {

    // Types are compared as literal strings. Any other value leaves hideThird false, so that flow
    // never reaches the background card.
    val hideThird = type == "type_necessity_with_dynamic_island"
            || type == "type_necessity"
            || type == "type_necessity_without_notification"
            || type == "type_life_service"
    // The scope is tied to this composition. It runs the suspending show and hide calls on the
    // sheet.
    val scope = rememberCoroutineScope()

    // Held with plain remember, so the value lasts across recompositions while this screen stays
    // in composition.
    val showBackgroundPermission = remember {
        mutableStateOf(false)
    }

    val sheetHolder = rememberFolderSheetState()
    // The selector starts with every package already stored in the view model, each marked as
    // selected.
    val appSelectorState = rememberAppSelectorState(
        islandViewModel.getAppPackages().map { ApplicationData(it, isSelected = true) }
    )
    // The handler is active only while the sheet is visible, so Back first closes the sheet. Once
    // the sheet is hidden, Back falls through to outer handlers.
    BackHandler(sheetHolder.sheetState.isVisible) {
        scope.launch {
            sheetHolder.sheetState.hide()
        }
    }
    // The sheet's callback saves the chosen packages into the view model before hiding the sheet.
    // That is why the app row's dot and the satisfied check see the new list on the next
    // composition.
    ModalBottomSheetLayout(
        sheetState = sheetHolder.sheetState,
        sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        sheetBackgroundColor = Color.White,
        sheetContent = {
            AppSelectorSheet(appSelectorState) { packages ->
                islandViewModel.setAppPackages(packages)
                scope.launch {
                    sheetHolder.sheetState.hide()
                }
            }
        }) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The two cards are never shown together: the flag swaps the first card and its
            // Complete button for the background card and its buttons.
            if (!showBackgroundPermission.value) {
                // The app-selection row's callback only opens the sheet, and the selection is
                // saved from the sheet content above.
                necessityPermission(islandViewModel, type, hideSecond, hideThird) {
                    scope.launch {
                        sheetHolder.sheetState.show()
                    }
                }
                FinishBottomUI(
                    onClickConfirm = {
                        if (isPermissionSettingSatisfied(type, islandViewModel, hideSecond)) {
                            if (hideThird) {
                                showBackgroundPermission.value = true
                            } else {
                                onFinish()
                            }
                        }
                    }
                )
            } else {
                // Remembered inside this branch, so the state starts at CONTINUE each time the
                // background card enters composition.
                val nowBottomUIState = remember {
                    mutableStateOf(PermissionState.CONTINUE)
                }
                // The card's rows and the bottom buttons get the same state object, so a dialog
                // opened from either place updates the same button.
                backgroundPermission(hideSecond, nowBottomUIState, hideThird, islandViewModel, type)
                backgroundBottomUI(nowBottomUIState, hideSecond, onBackgroundPermissionFinished, islandViewModel)
            }
        }
    }


}

/**
 * Fills the background card. Every row's listener opens the same dialog through showBottomDialog,
 * which receives the shared nowContentBlockState.
 */
@Composable
fun backgroundPermission(hideSecond: Boolean,
    nowContentBlockState: MutableState<PermissionState>,
    hideThird: Boolean,
    islandViewModel: IslandViewModel = viewModel(),
    type: String,
) {
    val context = LocalContext.current
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = stringResource(id = R.string.string_restbar_background_tips),
            modifier = Modifier,
            color = colorResource(id = R.color.text_color_title),
            fontSize = 16.sp,
            textAlign = TextAlign.Start,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Spacer(modifier = Modifier.height(10.dp))
        // One lambda is built here and shared by every row on this card.
        val nowBottom = showBottomDialog(hideSecond, context, nowContentBlockState)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .coloredShadow(Color.Black, 0.07f, 12.dp, 20.dp)
                .clip(RoundedCornerShape(12.dp)) // 设置圆角
                .background(Color.White) // 设置背景颜色
                .padding(vertical = 15.dp)
                .padding(start = 15.dp, end = 15.dp)
        ) {
            if (!hideThird) {
                BoxPermissionSettingCustomItem(
                    iconRes = R.drawable.ic_permission_restbar,
                    title = stringResource(id = R.string.string_restbar_necessity_power_save_title),
                    subtitle = stringResource(id = R.string.string_restbar_necessity_power_save_tips1),
                    authorize = islandViewModel.isRunning,
                    clickListener = { nowBottom() }
                )
                Spacer(modifier = Modifier.height(15.dp))
                Divider(
                    color = colorResource(id = R.color.divider_color),
                    thickness = 0.5.dp,
                    modifier = Modifier
                )
                Spacer(modifier = Modifier.height(15.dp))
            }
            // The state comes from pinned.value. Because enabled keeps its default, a tap opens
            // the app details settings once pinned is true, and opens the dialog before that.
            BoxPermissionSettingCustomItem(
                iconRes = R.drawable.ic_permission_background_running,
                title = stringResource(id = R.string.string_restbar_background_permission_title),
                subtitle = stringResource(id = R.string.string_restbar_background_permission_tips),
                authorize = islandViewModel.pinned.value,
                clickListener = { nowBottom() }
            )
            // These two rows pass authorize = null, so their dots are always red, and every tap on
            // them goes to the dialog.
            if (type != "type_necessity_with_dynamic_island") {
                Spacer(modifier = Modifier.height(15.dp))
                Divider(
                    color = colorResource(id = R.color.divider_color),
                    thickness = 0.5.dp,
                    modifier = Modifier
                )
                Spacer(modifier = Modifier.height(15.dp))
                BoxPermissionSettingCustomItem(
                    iconRes = R.drawable.ic_permission_screen,
                    title = stringResource(id = R.string.string_restbar_background_settings_title),
                    subtitle = stringResource(id = R.string.string_restbar_background_settings_tips),
                    authorize = null,
                    clickListener = { nowBottom() }
                )
                Spacer(modifier = Modifier.height(15.dp))
                Divider(
                    color = colorResource(id = R.color.divider_color),
                    thickness = 0.5.dp,
                    modifier = Modifier
                )
                Spacer(modifier = Modifier.height(15.dp))
                BoxPermissionSettingCustomItem(
                    iconRes = R.drawable.ic_permission_extra,
                    title = stringResource(id = R.string.string_restbar_background_extra_title),
                    subtitle = stringResource(id = R.string.string_restbar_background_extra_tips),
                    authorize = null,
                    clickListener = { nowBottom() }
                )
            }
        }
    }
}

/**
 * Returns a remembered lambda that calls showBackgroundPermissionDialog. Note the argument order
 * there is context, hideSecond, state. The key set means callers get the same lambda until one of
 * the three inputs changes.
 */
@Composable
fun showBottomDialog(
    hideSecond: Boolean,
    context: Context,
    nowContentBlockState: MutableState<PermissionState>,
): () -> Unit {
    return remember(context, hideSecond, nowContentBlockState) {
        {
            showBackgroundPermissionDialog(context, hideSecond, nowContentBlockState)
        }
    }
}

/**
 * Draws the background card's bottom buttons, chosen by the shared state. CONTINUE shows a confirm
 * button that opens the dialog and a skip link. FIRST shows the start-set button, which opens the
 * dialog again. Any other value shows the immediately-set button, which calls
 * onBackgroundPermissionFinished.
 */
@Composable
fun backgroundBottomUI(
    nowContentBlockState: MutableState<PermissionState>,
    hideSecond: Boolean,
    onBackgroundPermissionFinished: () -> Unit,
    islandViewModel: IslandViewModel = viewModel(),
) {
    val context = LocalContext.current
    val nowBottom = showBottomDialog(
        hideSecond, context, nowContentBlockState,
    )
    // A pending request opens the dialog once, unless the second step is hidden
    if (islandViewModel.enabled.value && !hideSecond) {
        // The flag is cleared before the dialog is opened. The recomposition this write triggers
        // then sees false and does not open the dialog again.
        islandViewModel.enabled.value = false
        nowBottom()
    }
    // FIRST and any other non-CONTINUE value share this layout and differ only in the button's
    // text and action.
    if (nowContentBlockState.value != PermissionState.CONTINUE) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 40.dp)
        ) {
            // Example: while the state is FIRST the button shows the start-set text and taps
            // reopen the dialog. Once the state moves to another non-CONTINUE value, the text
            // changes and a tap ends the flow.
            val text = if (nowContentBlockState.value == PermissionState.FIRST)
                stringResource(R.string.string_restbar_background_permissiom_7_start_set)
            else
                stringResource(R.string.string_restbar_background_permissiom_7_immediately_set)
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .clip(RoundedCornerShape(12.dp)) // 设置圆角
                    .buttonBackground()
                    .clickable(onClick = {
                        if (nowContentBlockState.value == PermissionState.FIRST) {
                            nowBottom()
                        } else {
                            onBackgroundPermissionFinished()
                        }
                    })
                    .padding(vertical = 14.dp),
                color = Color.White,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        }
    } else {
        // The CONTINUE layout, with 20 dp above it to separate it from the card.
        Column {
            Spacer(modifier = Modifier.height(20.dp))
            Box(
                contentAlignment = Alignment.BottomCenter,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 40.dp)
            ) {
                Column {
                    // Confirm does not check any permission state itself; it only opens the
                    // dialog.
                    Text(
                        text = stringResource(id = R.string.string_restbar_confirm),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(12.dp)) // 设置圆角
                            .buttonBackground()
                            .clickable(onClick = {
                                nowBottom()
                            })
                            .padding(vertical = 14.dp),
                        color = Color.White,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    // Skip calls onBackgroundPermissionFinished at once without opening the
                    // dialog, and is styled as plain text rather than as a button.
                    Text(
                        text = stringResource(id = R.string.string_skip_once),
                        Modifier
                            .fillMaxWidth()
                            .clickable(
                                onClick = {
                                    onBackgroundPermissionFinished()
                                }
                            ),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                        color = colorResource(R.color.text_color_9C),
                    )
                }
            }
        }
    }
}
