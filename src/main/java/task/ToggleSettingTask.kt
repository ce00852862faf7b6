package task

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import app.explore.ui.SettingsViewModel
import callback.ActionCallback
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A settings switch was toggled (HomeDialogHandler 14 launches this on the page's scope): the
 * settings view model's store takes the new state, then the switch's callback is told.
 */
@Suppress("FunctionName")
fun ToggleSettingTask(
    viewModel: SettingsViewModel,
    activity: AppCompatActivity,
    checked: Boolean,
    onChanged: ActionCallback,
    continuation: Continuation<Unit>?,
): suspend CoroutineScope.() -> Unit = {
    @Suppress("UNCHECKED_CAST")
    (viewModel.state.value as MutableLiveData<Any?>).value = checked
    onChanged.onChanged(checked)
}
