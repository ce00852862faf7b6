package app.shortcut

import io.belvinor.android.box.util.shortcut.ShortcutIconCreator
import app.theme2.ThemeInstallIconItem

/**
 * Create Icons Suspend - Suspend function for single icon creation
 * Creates the shortcut icon at the creator's current index
 *
 * @property list List of icons to create
 */
class CreateIconsSuspend(
    private val list: List<ThemeInstallIconItem>,
    private val iconCreator: ShortcutIconCreator,
) {
    /**
     * Creates at most one icon per call, chosen by the creator's current index; an index past the
     * end of the list does nothing.
     */
    suspend operator fun invoke() {
        val item = list.getOrNull(iconCreator.counter)
        if (item != null) {
            iconCreator.createShortcut(iconCreator.context, item)
        }
    }
}
