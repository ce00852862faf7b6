package app.folder.settings

/**
 * The folder settings sheet's "rename the folder" content (FolderSheetLayout shows
 * FolderNameEditorSheet for it), carrying the folder's current name for the editor to start from.
 */
class ActionFactory(@JvmField val folderName: String?) : FolderMarker
