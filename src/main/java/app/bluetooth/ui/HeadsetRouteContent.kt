/*
 * Renders the guide screen for a navigation destination. It reads the current guide state, builds
 * two actions, and passes them to renderGuide together with the derived title, icon, description,
 * step position, permission flag and preview video path. Each action is cached in the composition
 * inside a replaceable group, so recompositions reuse the same object until one of its inputs
 * changes.
 */
package app.bluetooth.ui

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import app.bluetooth.popup.BluetoothHeadsetViewModel
import app.box.compose.WithdrawAction

class HeadsetRouteContent(
    private val context: Context,
    private val uiState: State<GuideUiState>,
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: BluetoothHeadsetViewModel,
    private val onImageSelect: (String) -> Unit,
    private val onAudioSelect: (String) -> Unit,
    private val onThemeSelect: (String) -> Unit
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        i: Int
    ) {
        // Reading uiState.value during composition makes this content recompose when the state
        // changes.
        val title = uiState.value.getTitle(context)
        val iconRes = uiState.value.getIconRes()
        val description = uiState.value.getDescription(context)
        val currentIndex = uiState.value.getCurrentIndex()
        // totalSteps counts the entries in events rather than coming from a separate field.
        val totalSteps = uiState.value.events.size
        val needsPermission = uiState.value.needsPermission()

        // Remembered reference to the settings action, recreated when the view model instance changes
        composer.startReplaceableGroup(903733801)
        val viewModelChanged = composer.changedInstance(viewModel)
        var openSettings = composer.rememberedValue()
        // Composer.Empty marks a slot that holds nothing yet, so the reference is also created on
        // the first composition.
        if (viewModelChanged || openSettings === Composer.Empty) {
            openSettings = viewModel::goSettingPage
            composer.updateRememberedValue(openSettings)
        }
        @Suppress("UNCHECKED_CAST")
        val openSettingsAction = openSettings as () -> Unit
        composer.endReplaceableGroup()

        // Remembered setup action, recreated when any of its captured values changes
        composer.startReplaceableGroup(903737278)
        // The non-short-circuit or makes every changed call run on each composition, which keeps
        // the composer's recorded comparison slots in the same order; && or || could skip some of
        // them.
        val setupKeysChanged = composer.changed(uiState) or composer.changedInstance(viewModel) or
            composer.changed(onImageSelect) or composer.changedInstance(lifecycleOwner) or
            composer.changedInstance(onAudioSelect) or composer.changed(onThemeSelect) or
            composer.changedInstance(context)
        var withdrawAction = composer.rememberedValue()
        // When nothing has changed, the WithdrawAction from an earlier composition is reused, and
        // it keeps the uiState, context and callbacks it captured at that time.
        if (setupKeysChanged || withdrawAction === Composer.Empty) {
            withdrawAction = WithdrawAction(
                context,
                uiState,
                lifecycleOwner,
                viewModel,
                onImageSelect,
                onThemeSelect,
                onAudioSelect
            )
            composer.updateRememberedValue(withdrawAction)
        }
        @Suppress("UNCHECKED_CAST")
        val setupAction = withdrawAction as () -> Unit
        composer.endReplaceableGroup()

        val previewVideoPath = uiState.value.getPreviewVideoPath()

        // renderGuide gets a new NewBeeGuideUiState on every call, but the two callbacks inside it
        // are the cached instances.
        renderGuide(
            modifier = null,
            uiState = NewBeeGuideUiState(
                title = title,
                iconRes = iconRes,
                description = description,
                currentIndex = currentIndex,
                totalSteps = totalSteps,
                needsPermission = needsPermission,
                onOpenSettings = openSettingsAction,
                onSetupComplete = setupAction,
                previewVideoPath = previewVideoPath,
                false
            ),
            composer = composer,
            i = 0
        )
    }
}
