/*
 * Points the upload state at a static image theme URL, picks the theme by whether the URL can be
 * reached, and then calls onSuccess.
 */
package app.bluetooth.popup

import app.explore3.ImageHelper

/**
 * 设置响应的主题
 */
suspend fun themeLoad(themeUrl: String, uiState: UploadViewModel, onSuccess: () -> Unit) {
    val isReachable = ImageHelper.defaultHelper.isUrlReachable(themeUrl)
    // A reachable URL keeps the current theme, or uses gif_window_theme_default if it is empty. An
    // unreachable URL forces the transparent theme and sets isTransparent. onSuccess runs in both
    // cases.
    uiState.uiState = uiState.uiState.copy(
        videoPath = "",
        imagePath = themeUrl,
        theme = if(isReachable) uiState.uiState.theme.ifEmpty { "gif_window_theme_default" } else "gif_window_theme_transparent",
        windowType = "STATIC",
        isTransparent = !isReachable,
    )
    onSuccess()
}
