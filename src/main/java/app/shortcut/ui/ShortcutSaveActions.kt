package app.shortcut.ui

import android.content.Context
import androidx.compose.runtime.State
import app.widget3.WidgetViewModel
import kotlin.coroutines.Continuation

/**
 * The shortcut-tool page's add button (ShortcutToolSettingPageBody's onInsert): runs the save
 * body SaveShortcutWidgetContinuation with the page's view models and its selected-style state,
 * and returns what it returns. completion is the coroutine slot the page passes as null.
 */
class SaveShortcutWidgetContinuation(
    private val viewModel: WidgetSettingViewModel,
    private val context: Context,
    private val repository: WidgetViewModel,
    private val selectedIndexState: State<Int>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Int>?,
) : suspend () -> Int {

    override suspend fun invoke(): Int =
        SaveShortcutWidgetContinuation(viewModel, context, repository, selectedIndexState)
}

/**
 * The shortcut-tool page's update button (onUpdate) for a widget already placed: writes the chosen
 * style to its row, then stores the appearance under the row id the page shows (restoreState),
 * like the other setting pages' update actions (FolderUpdateJob, CountDownUpdater).
 */
class WidgetStateCollector(
    private val viewModel: WidgetSettingViewModel,
    private val repository: WidgetViewModel,
    private val restoreState: State<Int>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.saveWidget()
        repository.persistSize(restoreState.value)
    }
}
