package app.cache

/**
 * A value together with whether it has been loaded yet.
 */
sealed interface StatusSource {
    val result: Any

    val isLoaded: Boolean

    /** The image to draw for this icon (ListContent's folder cells): the file, path or drawable. */
    val image: Any get() = result

    /** What an image loader (Coil's data) is given for this icon: the same as [image]. */
    fun imageModel(): Any = image

    /**
     * Whether the cell rounds this icon to the folder style's corners: a picked local image is
     * clipped, an app's own drawable keeps its outline (the same flag as isLoaded).
     */
    val clipToShape: Boolean get() = isLoaded

    /**
     * Whether the icon is kept as it is, unrounded (FolderWidgetShortcutData.isRaw): an app's own
     * drawable is, a cached file as it was stored, a picked local image is not. Reading from the
     * folder widget's save/restore pair.
     */
    fun isAppIcon(): Boolean = when (this) {
        is DrawableIcon -> true
        is CacheFile -> isRaw
        is LocalPath -> false
    }
}
