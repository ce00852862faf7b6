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
import app.compose.components.customHorizontalItem
import app.compose.components.switchableHorizontalItem
import app.compose.host.Toolbar as ActionButton
import app.language.ui.ActionLambda
import common.addSpacer
import app.standby.ui.HybridActionTask
import app.state.StateHolder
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
    val selectedState: MutableState<Any>
) {
    /**
     * Builds the screen by reading view-model state values; each read subscribes this composition,
     * so a change to any of them recomposes the screen.
     */
    @Composable
    operator fun invoke() {
        val state = viewModel.pendingFlag
        val state2 = viewModel.isGone
        Column {
            val string2 = stringResource(R.string.default_style)
            // Keyed on onTypeSelected so the wrapper is rebuilt only when the callback instance
            // changes, not on every recomposition.
            val onBack = remember(onTypeSelected) { ActionInvoker(onTypeSelected, 28) }
            ActionButton(string2, onClick = onBack)
            addSpacer(15f, Modifier)
            Column(
                Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .padding(horizontal = 20.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                Spacer(Modifier.height(15.dp))
                // The same isGone value is read again for the later items, so one flag gates the
                // notification, list and music sections together.
                val isOpen = state2.value
                val isPlaceholder = viewModel.showPlaceholder.value
                // The integer passed to ViewModelSwitchHandler selects which view-model toggle it
                // drives; 1 here and 2 below must stay distinct.
                val onNotificationToggle = remember(viewModel) { ViewModelSwitchHandler(viewModel, 1) }
                notificationSwitchSettingItem(null, isOpen, isPlaceholder, onNotificationToggle)
                addSpacer(15f, Modifier)
                val name = stringResource(R.string.down_style_name)
                val description = stringResource(R.string.down_style_description)
                // Keys on both the scope and the state holder, because the handler captures both
                // and a stale one would act on an old instance.
                val onVibrateToggle = remember(onStyleChanged, onSwitchChanged) {
                    ScopedClickHandler(onStyleChanged, onSwitchChanged, 1)
                }
                customHorizontalItem(
                    Modifier.clickable(onClick = onVibrateToggle),
                    iconRes = R.mipmap.icon_chat_small,
                    title = name,
                    description = description,
                    trailing = TypeSwitchSettingSingletons.trailingContent
                )
                Spacer(Modifier.height(15.dp))
                val state3 = state2.value
                val pack = viewModel.overlayAiImpl.value
                val onStyleToggle = remember(viewModel) { ViewModelSwitchHandler(viewModel, 2) }
                val onReset = remember(onResetClicked) { ActionInvoker(onResetClicked, 29) }
                // The key list leaves out selectedState, so swapping that state object alone keeps
                // the task built with the earlier one.
                val hybridScript = remember(viewModel, onStyleChanged, onSwitchChanged, onResetClicked) {
                    HybridActionTask(viewModel, selectedState, onStyleChanged, onResetClicked, onSwitchChanged)
                }
                notificationSwitchSettingItemWithList(
                    null,
                    state3,
                    pack,
                    onStyleToggle,
                    onReset,
                    hybridScript,
                    viewModel.selectedReceivers.value
                )
                addSpacer(15f, Modifier)
                val autoExpandTitle = stringResource(R.string.global_style_auto_expand)
                val autoExpand = viewModel.isAutoExpand.value
                // The trailing integer picks the setting: 0 drives auto-expand and 1 drives
                // charging auto-expand, so swapping them crosses the two switches.
                val onAutoExpandChange = remember(viewModel) { ViewModelCheckedHandler(viewModel, 0) }
                switchableHorizontalItem(
                    Modifier,
                    iconRes = R.mipmap.icon_headset_in,
                    title = autoExpandTitle,
                    checked = autoExpand,
                    onCheckedChange = onAutoExpandChange
                )
                addSpacer(15f, Modifier)
                val chargingTitle = stringResource(R.string.global_style_charging_auto_expand)
                val chargingAutoExpand = viewModel.isChargingAutoExpand.value
                val onChargingAutoExpandChange = remember(viewModel) { ViewModelCheckedHandler(viewModel, 1) }
                switchableHorizontalItem(
                    Modifier,
                    iconRes = 2131231490,
                    title = chargingTitle,
                    checked = chargingAutoExpand,
                    onCheckedChange = onChargingAutoExpandChange
                )
                Spacer(Modifier.height(15.dp))
                val musicEnabled = state2.value
                val isMusicOpen = viewModel.isOpen.value
                // The bound method reference is remembered per view model so the item sees a
                // stable callback and avoids needless recomposition.
                val onMusicOpenChange = remember(viewModel) { viewModel::updateMusicIsOpen }
                val isLyricOpen = viewModel.isLyricOpen.value
                val onLyricOpenChange = remember(viewModel) { viewModel::updateMusicLyricIsOpen }
                musicSwitchSettingItem(null, musicEnabled, isMusicOpen, isLyricOpen, onMusicOpenChange, onLyricOpenChange)
                Spacer(Modifier.height(15.dp))
                val pending = state.value
                val isPlaceholderTyping = viewModel.isPlaceholderTyping.value
                // Shown only when both flags are true, so clearing pendingFlag hides the derived
                // display even if isSvDerived is set.
                val showDerived = viewModel.isSvDerived.value && state.value
                val onDisplayAction = remember(context, viewModel) { ActionLambda(2, context, viewModel) }
                musicDisplaySettingItem(pending, isPlaceholderTyping, showDerived, onDisplayAction)
            }
        }
    }
}
