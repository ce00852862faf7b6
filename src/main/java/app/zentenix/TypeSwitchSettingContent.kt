/*
 * Builds a Compose settings screen: a toolbar with a back action, then a white, scrolling column
 * of setting rows. Each row reads its current values from the view model's state holders during
 * composition, so a change to any of them recomposes the screen. Handler objects are remembered,
 * keyed on the objects they capture, so they persist across recompositions. The coroutine scope
 * and sheet state holder are used for opening a bottom sheet on a click and are also passed to the
 * cancel row's task.
 */
package app.zentenix

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bluetooth.popup.ZenteNixViewModel
import app.bluetooth.ui.ActionInvoker
import app.compose.components.BoxSettingCustomHorizontalItem as customHorizontalItem
import app.compose.components.BoxSettingHorizontalItemEndArrow
import settingitems.switchableHorizontalItem
import app.compose.host.Toolbar as ActionButton
import app.language.ui.ActionLambda
import common.addSpacer
import app.standby.ui.HybridActionTask
import app.folder.settings.SheetStateHolder as StateHolder
import kotlinx.coroutines.launch
import io.belvinor.android.box.R
import kotlinx.coroutines.CoroutineScope

// Content of the dynamic island type switch setting screen
class TypeSwitchSettingContent(
    val onTypeSelected: () -> Unit,
    val viewModel: ZenteNixViewModel,
    val onStyleChanged: CoroutineScope,
    val onSwitchChanged: StateHolder,
    val onResetClicked: () -> Unit,
    val context: Context,
    val selectedState: MutableState<Boolean>
) {
    /**
     * Must be called from a composable context.
     */
    @Composable
    operator fun invoke() {
        // These are kept as state holders rather than values, so each later row reads them at its
        // own point in composition.
        val state = viewModel.pendingFlag
        val state2 = viewModel.flagOff
        Column {
            val string2 = stringResource(R.string.default_style)
            // Keyed on onTypeSelected, so a new callback rebuilds the invoker; 28 is passed to
            // ActionInvoker as given.
            val onBack = remember(onTypeSelected) { ActionInvoker(onTypeSelected, 28) }
            ActionButton(string2, onClick = { onBack.invoke() })
            addSpacer(15f, Modifier)
            // The inner column fills the remaining space and scrolls vertically, and its scroll
            // position is remembered across recompositions.
            Column(
                Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .padding(horizontal = 20.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                Spacer(Modifier.height(15.dp))
                // flagOff's value becomes the notification row's first flag and is read again for
                // the cancel and music rows.
                val isOpen = state2.value
                val isPlaceholder = viewModel.isOpen.value
                // Selector 1 serves the notification row, and selector 2 below serves the cancel
                // row; both are rebuilt only when the view model instance changes.
                val onNotificationToggle = remember(viewModel) { ZenteNixResultHandler(viewModel, 1) }
                NotificationSwitchSettingItem(Modifier, isOpen, isPlaceholder, onNotificationToggle)
                addSpacer(15f, Modifier)
                val name = stringResource(R.string.down_style_name)
                val description = stringResource(R.string.down_style_description)
                // Remembered on the scope and the sheet holder; every click launches its own
                // coroutine in onStyleChanged.
                val onVibrateToggle = remember(onStyleChanged, onSwitchChanged) {
                    // Opens the app selector sheet (the apps whose notifications the island takes).
                    { onStyleChanged.launch { showBottomSheetSuspend(onSwitchChanged) }; Unit }
                }
                // The clickable modifier makes the whole row the tap target, and the trailing
                // block draws only an end arrow.
                customHorizontalItem(
                    Modifier.clickable(onClick = onVibrateToggle),
                    iconResId = R.mipmap.icon_chat_small,
                    title = name,
                    desc = description,
                    block = { BoxSettingHorizontalItemEndArrow() }
                )
                Spacer(Modifier.height(15.dp))
                val state3 = state2.value
                val pack = viewModel.cancelCompanionNotification.value
                // Keyed only on the view model, like the notification handler above.
                val onStyleToggle = remember(viewModel) { ZenteNixResultHandler(viewModel, 2) }
                val onReset = remember(onResetClicked) { ActionInvoker(onResetClicked, 29) }
                // Rebuilt when the view model, scope, sheet holder or reset callback changes.
                val hybridScript = remember(viewModel, onStyleChanged, onSwitchChanged, onResetClicked) {
                    HybridActionTask(viewModel, selectedState, onStyleChanged, onResetClicked, onSwitchChanged)
                }
                // Receives flagOff's value, the companion cancel state, the toggle handler, the
                // reset action, the hybrid task and the current receiver package list.
                CancelNotificationSwitchSettingItem(
                    Modifier,
                    state3,
                    pack,
                    onStyleToggle,
                    { onReset.invoke() },
                    hybridScript,
                    viewModel.receiverPackages.value
                )
                addSpacer(15f, Modifier)
                val autoExpandTitle = stringResource(R.string.global_style_auto_expand)
                val autoExpand = viewModel.headsetOpen.value
                // Selector 0 handles this switch and selector 1 the charging switch below; the
                // lambda passes both switch arguments through unchanged.
                val onAutoExpandChange = remember(viewModel) { BillingUtils(viewModel, 0) }
                switchableHorizontalItem(
                    Modifier,
                    img = R.mipmap.icon_headset_in,
                    title = autoExpandTitle,
                    checked = autoExpand,
                    onCheckedChange = { checked, switchContext -> onAutoExpandChange.invoke(checked, switchContext) }
                )
                addSpacer(15f, Modifier)
                val chargingTitle = stringResource(R.string.global_style_charging_auto_expand)
                val chargingAutoExpand = viewModel.chargingOpen.value
                val onChargingAutoExpandChange = remember(viewModel) { BillingUtils(viewModel, 1) }
                switchableHorizontalItem(
                    Modifier,
                    img = 2131231490,
                    title = chargingTitle,
                    checked = chargingAutoExpand,
                    onCheckedChange = { checked, switchContext -> onChargingAutoExpandChange.invoke(checked, switchContext) }
                )
                Spacer(Modifier.height(15.dp))
                val musicEnabled = state2.value
                val isMusicOpen = viewModel.musicOpen.value
                // These are bound method references keyed on the view model, so the music and
                // lyric switches call the view model's update methods directly.
                val onMusicOpenChange = remember(viewModel) { viewModel::updateMusicIsOpen }
                val isLyricOpen = viewModel.lyricOpen.value
                val onLyricOpenChange = remember(viewModel) { viewModel::updateMusicLyricIsOpen }
                MusicSwitchSettingItem(Modifier, musicEnabled, isMusicOpen, isLyricOpen, onMusicOpenChange, onLyricOpenChange)
                Spacer(Modifier.height(15.dp))
                // showDerived is true only when both lifeServiceOpen and pendingFlag hold true;
                // for example, true and false gives false.
                val pending = state.value
                val isPlaceholderTyping = viewModel.placeholderFlag.value
                val showDerived = viewModel.lifeServiceOpen.value && state.value
                // Gets selector 2 together with the context and the view model, and is rebuilt
                // when either of those changes.
                val onDisplayAction = remember(context, viewModel) { ActionLambda(2, context, viewModel) }
                LifeServiceSwitchSettingItem(pending, isPlaceholderTyping, showDerived, { checked, switchContext -> onDisplayAction.invoke(checked, switchContext) })
            }
        }
    }
}
