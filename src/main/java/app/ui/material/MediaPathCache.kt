package app.ui.material

/**
 * Local file paths of media already downloaded for the landing page, keyed by their URL, so each
 * URL is fetched at most once while the process lives.
 */
object MediaPathCache {
    @JvmField
    val cache: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()
}
