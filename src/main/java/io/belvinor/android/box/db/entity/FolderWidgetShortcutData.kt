/*
 * Holds one folder widget shortcut's app package, name, path, optional rounded value and raw flag.
 */
package io.belvinor.android.box.db.entity

import androidx.annotation.Keep

@Keep
data class FolderWidgetShortcutData(
    val appPackage: String,
    val name: String,
    val path: String,
    val rounded: String?,
    val isRaw: Boolean,
)
