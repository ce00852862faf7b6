/*
 * Holds the charging upload screen's state. isValid needs a non-empty title plus the path that
 * matches windowType: "VIDEO" needs videoPath, "STATIC" needs imagePath, and any other type is
 * invalid.
 */
package charging.upload

data class ChargingUploadUiState(
    val title: String,
    val videoPath: String,
    val imagePath: String,
    val windowType: String,
    val showUploadDialog: Boolean,
    val showThemeDialog: Boolean = false,
    val isTransparent: Boolean,
) {
    val isValid: Boolean
        get() =
            when (windowType) {
                "VIDEO" -> videoPath.isNotEmpty() && title.isNotEmpty()
                "STATIC" -> imagePath.isNotEmpty() && title.isNotEmpty()
                else -> false
            }
}
