/*
 * Posts a wallpaper report with its target id and reason, and shows a success toast when the
 * server confirms it; runCatching drops any failure, so a failed or rejected report shows nothing.
 */
package app.desktop.viewmodel

import app.sentry.AppContextHolder
import app.ui.helpers2.DialogHelper
import auth.HttpFacade
import io.belvinor.android.box.R
import io.belvinor.android.box.data.SuccessResponse
import toast.ToastUtils

suspend fun reportWallpaper(targetId: String, reason: String) {
    runCatching {
        val requestInfo = HttpFacade.getTyped("/v1/report/wallpaper/create", SuccessResponse::class)
            .addParam(targetId, "targetId")
            .addParam(reason, "reason")
        val response = DialogHelper.awaitResult(requestInfo.dataObservable(), 1) as SuccessResponse

        if (response.success) {
            ToastUtils.show(
                AppContextHolder.context.getString(R.string.app_report_success)
            )
        }
    }
}
