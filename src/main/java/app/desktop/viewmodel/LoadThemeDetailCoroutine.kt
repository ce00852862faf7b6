/*
 * Fetches one theme's detail by the view model's themeId and copies its fields into uiState,
 * keeping showMask and showReportDialog as they were.
 */
package app.desktop.viewmodel

import app.ui.helpers2.DialogHelper
import auth.HttpFacade
import io.belvinor.android.box.data.DesktopThemeDetailResponse
import kotlinx.coroutines.flow.update

suspend fun loadThemeDetail(viewModel: ThemeDetailViewModel) {
    try {
        val requestInfo = HttpFacade.getRequest(
            "/v1/themes/detail", DesktopThemeDetailResponse::class
        ).addParam(viewModel.themeId, "id")
        val response =
            DialogHelper.awaitResult(requestInfo.dataObservable(), 1) as DesktopThemeDetailResponse
        // Loading ends false only when success is exactly true; a null or false success leaves it
        // true, and so does any error caught below, including a failed cast.
        viewModel.loading.update { _ ->
            response.success != true
        }

        viewModel.uiState.update {
            it.copy(
                id = response.data.id,
                src = response.data.previewImg,
                title = response.data.title,
                desc = response.data.description,
                user = response.data.user,
                data = response.data
            )
        }
    } catch (err: Throwable) {
        viewModel.loading.update { _ ->
            true
        }
    }
}
