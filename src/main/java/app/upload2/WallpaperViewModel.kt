package app.upload2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import app.actions.lambda.MessageSupplier
import app.desktop.viewmodel.reportWallpaper
import app.explore3.AppPrefs
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import io.belvinor.android.box.data.MaterialData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class WallpaperViewModel(category: String) : ViewModel() {
    // Whether the detail picture failed to load (loadImage); the detail page shows its error view then.
    private val loadFailed = MutableStateFlow(false)
    val stateFlow: StateFlow<Boolean> = loadFailed.asStateFlow()
    /**
     * Pages are cached in viewModelScope, so collectors share one load that survives recomposition
     * until the view model is cleared.
     */
    val wallpapers: kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<MaterialData>> = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = MessageSupplier(category, 15) as () -> PagingSource<String, MaterialData>,
    ).flow.cachedIn(viewModelScope)
    val loading: MutableState<Boolean> = mutableStateOf(true)
    val error: MutableState<Boolean> = mutableStateOf(false)
    val query: MutableState<String> = mutableStateOf("")
    /**
     * Starts from the stored guide flag, defaulting to true when it was never saved.
     */
    val guideVisible: MutableState<Any> = mutableStateOf(AppPrefs.getPref(true, "key_wallpaper_flow_guide_need_show"))

    fun delete(id: String, onSuccess: () -> Unit) {
        // Runs on the IO dispatcher, so onSuccess is called off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            deleteWallpaper(id, onSuccess)
        }
    }

    fun setError(value: Boolean) {
        error.value = value
    }

    fun setLoading(value: Boolean) {
        loading.value = value
    }

    /** Sends the report dialog's reason (its index) for this wallpaper, as ThemeDetailViewModel.sendReport does. */
    fun report(detail: MaterialData, reason: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            reportWallpaper(detail.id.orEmpty(), reason.toString())
        }
    }

    /** Runs the detail picture's request through Coil; a failed load sets stateFlow. */
    suspend fun loadImage(detail: MaterialData, context: Context, request: ImageRequest) {
        loadFailed.value = context.imageLoader.execute(request) is ErrorResult
    }

    /**
     * Steps the detail pager asks for: -1 for the wallpaper before the shown one, +1 for the one
     * after it (the detail page's arrows, WallpaperDetailContent); the pager's host collects them
     * and turns its page.
     */
    val pageSteps = kotlinx.coroutines.flow.MutableSharedFlow<Int>(extraBufferCapacity = 1)

    fun showPrevWallpaper() {
        pageSteps.tryEmit(-1)
    }

    fun showNextWallpaper() {
        pageSteps.tryEmit(1)
    }
}
