/*
 * Holds one app shortcut's package, name and icon source. It is built either from a selected
 * installed app, whose drawable is wrapped, or from a stored folder shortcut record.
 */
package io.belvinor.android.box.ui.folder.model

import androidx.annotation.Keep
import io.belvinor.android.box.db.entity.FolderWidgetShortcutData
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData
import app.cache.CacheFile
import app.cache.DrawableIcon
import app.cache.StatusSource
import java.io.File

@Keep
data class ShortcutData(
    val appPackage: String,
    val name: String,
    val icon: StatusSource
) {
    constructor(app: ApplicationData) : this(
        appPackage = app.appPackage,
        name = app.name,
        icon = DrawableIcon(app.icon)
    )

    /**
     * The stored icon is read from the file at the saved path, keeping its raw flag.
     */
    constructor(data: FolderWidgetShortcutData) : this(
        appPackage = data.appPackage,
        name = data.name,
        icon = CacheFile(
            file = File(data.path),
            isRaw = data.isRaw
        )
    )
}
