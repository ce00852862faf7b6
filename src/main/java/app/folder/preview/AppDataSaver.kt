/*
 * Hands a selected app to applyShortcutUpdate, wrapped in ApplicationShortcutMapper.
 */
package app.folder.preview

import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData

internal suspend fun CircleFolderSettingHandler.saveAppData(app: ApplicationData) {
    applyShortcutUpdate(ApplicationShortcutMapper(app, null))
}
