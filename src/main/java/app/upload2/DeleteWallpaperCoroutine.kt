/*
 * Deletes a wallpaper by id and calls onSuccess only when the server's response reports success.
 */
package app.upload2

import app.normelio.request.WallpaperRepository
import app.ui.helpers2.DialogHelper
import io.belvinor.android.box.data.SuccessResponse

internal suspend fun WallpaperViewModel.deleteWallpaper(id: String, onSuccess: () -> Unit) {
    // Any failure, including a result that is not a SuccessResponse, is swallowed, and onSuccess
    // is then not called.
    runCatching {
        val response = DialogHelper.awaitResult(WallpaperRepository.delete(id), 1) as SuccessResponse
        if (response.success) {
            onSuccess()
        }
    }
}
