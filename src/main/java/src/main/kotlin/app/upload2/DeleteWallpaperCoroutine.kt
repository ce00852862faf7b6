package app.upload2

import app.normelio.request.WallpaperRepository
import app.ui.helpers2.DialogHelper
import io.belvinor.android.box.data.SuccessResponse

internal suspend fun WallpaperViewModel.deleteWallpaper(id: String, onSuccess: () -> Unit) {
    // Any failure, including the request, is swallowed; onSuccess runs only when the server
    // reports success.
    runCatching {
        val response: SuccessResponse = DialogHelper.awaitResult(WallpaperRepository.delete(id), 1)
        if (response.success) {
            onSuccess()
        }
    }
}
