/*
 * Holds the bluetooth upload form's fields and derives two things from them: the window id for the
 * chosen theme and whether the draft may be uploaded.
 */
package app.norsavio

data class BluetoothUploadUiState(
    val title: String,
    val desc: String,
    val videoPath: String,
    val imagePath: String,
    val audioPath: String,
    val theme: String,
    val windowType: String,
    val showUploadDialog: Boolean,
    val showThemeDialog: Boolean,
    val isTransparent: Boolean,
) {
    /**
     * Each gif_window_theme name, from 1 to 8 plus transparent, maps to the same name without the
     * gif_ prefix; any other value, including an empty theme, gives window_theme_default.
     */
    fun getWindowId(): String {
        return when (theme) {
            "gif_window_theme_1" -> "window_theme_1"
            "gif_window_theme_2" -> "window_theme_2"
            "gif_window_theme_3" -> "window_theme_3"
            "gif_window_theme_4" -> "window_theme_4"
            "gif_window_theme_5" -> "window_theme_5"
            "gif_window_theme_6" -> "window_theme_6"
            "gif_window_theme_7" -> "window_theme_7"
            "gif_window_theme_8" -> "window_theme_8"
            "gif_window_theme_transparent" -> "window_theme_transparent"
            else -> "window_theme_default"
        }
    }

    fun isReadyToUpload(): Boolean {
        val curWindowType = windowType
        val nowItemcurWindowType = title


        // VIDEO needs a video path and a title. DYNAMIC or STATIC needs an image path, a title and
        // a non-empty theme. Any other window type is never ready.
        val ret = if (curWindowType == "VIDEO") {
            videoPath.isNotEmpty() && nowItemcurWindowType.isNotEmpty()
        } else if (curWindowType == "DYNAMIC" || curWindowType == "STATIC") {
            (imagePath.isNotEmpty() && nowItemcurWindowType.isNotEmpty() && theme.isNotEmpty())
        } else {
            false
        }
        return ret
    }
}
