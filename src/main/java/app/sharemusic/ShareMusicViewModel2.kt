package app.sharemusic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ShareMusicViewModel2(private val targetUserId: String) : ViewModel() {

    /** The user whose shares are paged. */
    val userId: String get() = targetUserId

    /**
     * pageSize is 10, the same limit the request sends.
     */
    val pagingFlow = Pager(
        PagingConfig(
            pageSize = 10
        )
    ) {
        ShareMusicPagingSource(targetUserId)
    }.flow.cachedIn(viewModelScope)
    /**
     * Public and mutable so FlashResetEffect can set it directly.
     */
    val _flash = MutableStateFlow(false)
    val flash = _flash.asStateFlow()
    val _toast = MutableStateFlow(false)
    val toast = _toast.asStateFlow()

    /**
     * The personal page's pull-to-refresh indicator (ShareMusicPersonalFlow): the [flash] flag,
     * which a refresh raises for one second.
     */
    val isRefreshing: StateFlow<Boolean> get() = flash

    /**
     * A pull-to-refresh of the personal page: the indicator is raised for one second
     * (FlashResetEffect, as the page's refresh callback ChargingCallback 6 does) while the page
     * reloads its list.
     */
    fun resetVideoTotalSize() {
        viewModelScope.launch { FlashResetEffect(this@ShareMusicViewModel2) {}.reset() }
    }
}
