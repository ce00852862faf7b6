package app.explore

import app.bluetooth.ui.DialogDismissAction
import app.explore3.ImageHelper

suspend fun applyCheckResult(
    viewModel: UploadViewModel,
    imageUrl: String,
    onResult: DialogDismissAction
) {
    // An unreachable image leaves the window transparent (as the headset upload's themeLoad
    // does); the state switches to a static image either way.
    val isReachable = ImageHelper.defaultHelper2.isUrlReachable(imageUrl)
    viewModel.uiStateHolder.value = viewModel.uiState.copy(
        videoPath = "",
        imagePath = imageUrl,
        windowType = "STATIC",
        isTransparent = !isReachable
    )
    onResult.invoke()
}
