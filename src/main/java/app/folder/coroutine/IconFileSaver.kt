/*
 * Rounds the file paired with a shortcut at iconSize, returning null instead when the shortcut's
 * icon isn't loaded.
 */
package app.folder.coroutine

import io.belvinor.android.box.ui.folder.model.ShortcutData
import java.io.File

class IconFileSaver(private val pair: Pair<ShortcutData, File>, private val iconSize: Float) {

    suspend fun save(): File? {
        val shortcut = pair.first
        val file = pair.second
        if (!shortcut.icon.isLoaded) return null
        return FolderIconLoader.roundFileImage(file, iconSize)
    }
}
