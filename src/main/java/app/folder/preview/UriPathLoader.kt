/*
 * Hands a picked Uri's path, or empty when null, to applyShortcutUpdate.
 */
package app.folder.preview

import android.net.Uri

internal suspend fun CircleFolderSettingHandler.loadUriPath(uri: Uri) {
    applyShortcutUpdate(ShortcutDataMapper(uri.path.orEmpty(), null))
}
