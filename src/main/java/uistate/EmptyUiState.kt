package uistate

/**
 * The wallpaper upload form of FileContentViewModel: the typed description and the picked
 * image's path (null until one is picked).
 */
data class EmptyUiState(
    val description: String,
    val imagePath: String?,
)
