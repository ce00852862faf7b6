package app.cache

/**
 * A value together with whether it has been loaded yet.
 */
sealed interface StatusSource {
    val result: Any

    val isLoaded: Boolean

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
