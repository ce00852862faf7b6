/*
 * Sends a wallpaper report with the target id and reason to the report endpoint. It shows a toast
 * only when the server confirms success.
 */
package app.upload2

import app.sentry.AppContextHolder
import app.ui.helpers2.DialogHelper
import auth.HttpFacade
import io.belvinor.android.box.data.SuccessResponse
import toast.ToastUtils

internal suspend fun FileContentViewModel.reportWallpaper(targetId: String, reason: String) {
    // Failures are swallowed and no toast is shown, so the caller gets no signal either way.
    runCatching {
        val response: SuccessResponse = DialogHelper.awaitResult(
            HttpFacade.getTyped("/v1/report/wallpaper/create", SuccessResponse::class).apply {
                addParam(targetId, "targetId")
                addParam(reason, "reason")
            }.dataObservable(),
            1,
        ) as SuccessResponse
        if (response.success) {
            ToastUtils.showToast(AppContextHolder.getContext().getString(2131887749))
        }
    }
}
