package app.upload2

import app.normelio.request.WallpaperRepository
import app.ui.helpers2.DialogHelper
import io.belvinor.android.box.data.SuccessResponse
import io.reactivex.Observable

internal suspend fun WallpaperViewModel.deleteWallpaper(id: String, onSuccess: () -> Unit) {
    // Any failure, including the request, is swallowed; onSuccess runs only when the server
    // reports success.
    runCatching {
        val response = DialogHelper.awaitResult(WallpaperRepository.delete(id) as Observable<SuccessResponse>, 1) ?: return@runCatching
        if (response.success) {
            onSuccess()
        }
    }
}
