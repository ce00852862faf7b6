/*
 * Redeems a charging-animation key with the server, downloads the image or video it returns, and
 * stores the local path and window type in preferences. The request runs inside runCatching, so a
 * network error or a failed cast to the response type goes to the failure branch and its toast.
 * onFinished runs on the success, empty-data and failure paths.
 */
package app.explore

import app.coroutine4.MediaDownloader
import app.db.migration.WidgetRepository
import app.explore3.AppPrefs
import app.ui.helpers2.DialogHelper
import auth.HttpFacade
import app.sentry.AppContextHolder
import toast.ToastUtils
import io.belvinor.android.box.data.ChargingAnimationImportResponse

internal class RedeemChargingAnimationAction(
    val redeemKey: String,
    val redeemParam: String,
    private val onFinished: () -> Unit,
) {
    suspend operator fun invoke() {
        runCatching {
            val request = HttpFacade.request(
                "/v1/widgets/charging-animation/redeem",
                ChargingAnimationImportResponse::class
            )
            request.addParam(redeemKey, "key")
            request.addParam(redeemParam, "ref")
            DialogHelper.awaitResult(request.build(), 4) as ChargingAnimationImportResponse
        }.onSuccess { response ->
            val data = response.data ?: run {
                onFinished()
                return@onSuccess
            }

            // Each download is wrapped on its own, so a failed image download still lets the video
            // be tried. A failed download becomes null.
            val photoPath = runCatching {
                data.photoUrl?.let { MediaDownloader.downloadPicture(it) }
            }.getOrNull()

            val videoPath = runCatching {
                data.video?.let { MediaDownloader.downloadVideo(it.url) }
            }.getOrNull()

            // An image takes precedence over a video
            if (photoPath != null) {
                AppPrefs.putPref("key_charging_animation_video_path", photoPath)
                AppPrefs.putPref("key_charging_animation_window_type", "window_type_image")
            } else if (videoPath != null) {
                AppPrefs.putPref("key_charging_animation_video_path", videoPath)
                AppPrefs.putPref("key_charging_animation_window_type", "window_type_video")
            }

            // The success toast appears even when neither download produced a path, so no
            // preference was written.
            onFinished()
            ToastUtils.show(AppContextHolder.getContext().getString(2131888127))
        }.onFailure {
            onFinished()
            ToastUtils.show(AppContextHolder.getContext().getString(2131888017))
        }
    }
}
