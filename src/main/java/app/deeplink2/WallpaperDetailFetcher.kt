/*
 * Requests the details for one wallpaper id over HTTP, waits for the response, and passes it to
 * the detail display. Any throwable along the way, including a failed cast, is shown as a toast of
 * its message.
 */
package app.deeplink2

import android.content.Context
import auth.HttpFacade
import toast.ToastUtils
import app.logging.DateUtils
import app.ui.helpers2.DialogHelper
import io.belvinor.android.box.data.WallPaperDetailResponse

/**
 * 拉取壁纸详情并展示; 失败时提示错误信息。
 */
class WallpaperDetailFetcher(
    val context: Context,
    val wallpaperId: String,
) {

    suspend fun fetchDetail() {
        try {
            val request = HttpFacade.getRequest(
                "/v1/wallpaper/details",
                WallPaperDetailResponse::class,
            )
            request.addParam(wallpaperId, "id")
            val obs = request.dataObservable()
            val response: WallPaperDetailResponse =
                DialogHelper.awaitResult(obs, 1) as WallPaperDetailResponse
            // The single data item is wrapped in a one-element list for showWallpaperDetail.
            val detail = listOf(response.data)
            DateUtils.showWallpaperDetail(context, wallpaperId, detail, "")
        } catch (e: Throwable) {
            ToastUtils.showToast(e.message)
        }
    }
}
