/*
 * Holds the theme detail screen's state for one theme id: loadThemeDetail fills uiState and sets
 * loading, and the mask toggle and report-dialog reset edit uiState. Screens read the read-only
 * uiStateFlow and loadingFlow. Deleting and reporting run on the IO dispatcher in viewModelScope,
 * so they are cancelled when the view model is cleared.
 */
package app.desktop.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.helpers2.DialogHelper
import io.belvinor.android.box.data.SuccessResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.normelio.request.WallpaperRepository
import app.themedetail.ThemeDetailUiState

class ThemeDetailViewModel(val themeId: String): ViewModel() {

    /**
     * Starts with empty text, no user or data and the mask shown, until loadThemeDetail copies the
     * response in.
     */
    val uiState = MutableStateFlow(ThemeDetailUiState(
        id = "",
        src = "",
        title = "",
        desc = "",
        showMask = true,
        showReportDialog = false,
        user = null,
        data = null
    ))

    val uiStateFlow = uiState.asStateFlow()

    val loading = MutableStateFlow(false)
    val loadingFlow = loading.asStateFlow()

    fun updateUiState(state: ThemeDetailUiState) {
        uiState.value = state
    }

    /** A tap on the picture shows or hides the mask (close button, user row, apply button). */
    fun toggleMask() {
        uiState.update { it.copy(showMask = !it.showMask) }
    }

    fun resetUiState() {
        uiState.update { it.copy(showReportDialog = false) }
    }

    /**
     * Any error is swallowed by runCatching, and onSuccess runs on an IO thread, only when the
     * server reports success.
     */
    fun delete(id: String, onSuccess: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val response = DialogHelper.awaitResult(
                    WallpaperRepository.delete(id), 1
                ) as SuccessResponse
                if (response.success) {
                    onSuccess()
                }
            }
        }
    }

    /** Sends the report picked in the report dialog (the reason's index) for this theme, off the main thread. */
    fun sendReport(reason: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            reportWallpaper(themeId, reason.toString())
        }
    }
}
