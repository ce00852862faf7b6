package app.cache

/** Local file path source. Always considered loaded. */
data class LocalPath(val path: String) : StatusSource {
    /**
     * Constant true; no check is made that the path exists.
     */
    override val isLoaded = true
    override val result = path

    override fun toString(): String = "Local(path=$path)"
}
