package app.shortcut

import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import app.subsidy.widget.NucleicAcidViewModel
import io.belvinor.android.box.util.shortcut.ShortcutIconCreator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Load Shortcuts Suspend - Suspend function for loading shortcuts
 * Waits three seconds, then loads existing pinned shortcuts from system
 * and hands them on to the main thread
 */
class LoadShortcutsSuspend(
    private val iconCreator: ShortcutIconCreator,
    private val helper: NucleicAcidViewModel,
) {
    /**
     * The fixed three-second wait runs before the query, so callers see this call take at least
     * that long.
     */
    suspend operator fun invoke() {
        delay(3000L)
        val creator = iconCreator
        // The flag value 4 is passed straight through to the platform query, which here runs on
        // the caller's dispatcher.
        val shortcutcompat: List<ShortcutInfoCompat> = ShortcutManagerCompat.getShortcuts(creator.context, 4)

        // The counting step runs on the main thread and receives the list fetched just above.
        withContext(Dispatchers.Main) {
            NucleicAcidCountSuspend(shortcutcompat, helper, creator)()
        }
    }
}
