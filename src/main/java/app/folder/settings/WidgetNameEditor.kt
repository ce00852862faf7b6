/*
 * Holds an optional name value and implements FolderMarker, imported here as ClickListener.
 */
package app.folder.settings

import app.folder.settings.FolderMarker as ClickListener

data class WidgetNameEditor(
    val value: String?,
) : ClickListener
