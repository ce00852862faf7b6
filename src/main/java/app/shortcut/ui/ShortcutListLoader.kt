package app.shortcut.ui

import io.belvinor.android.box.ui.shortcut.ShortcutToolSettingActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The shortcut-tool setting page's preview loader (ShortcutToolSettingActivityContent runs it as a
 * LaunchedEffect keyed on the appearance, the enabled flag and the saving flag): renders one
 * preview per style with the current appearance and hands the list to the page's pager.
 * completion is the coroutine slot the page passes as null.
 */
class ShortcutListLoader(
    private val activity: ShortcutToolSettingActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Rendering runs in the effect's coroutine, so a newer appearance cancels an older render.
        activity.settingViewModel.widgetListFlow.value = ShortcutToolSettingActivity.renderPreviews(activity)
    }
}
