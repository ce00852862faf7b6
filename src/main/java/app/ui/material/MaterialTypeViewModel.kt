package app.ui.material

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.map
import app.wallpaper.MaterialPagingSource
import app.zentenix.ActivityFinisher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The material list of one type (and category, empty when the page has none); loading is true
 * while a refresh runs.
 */
class MaterialTypeViewModel(@JvmField val type: String, @JvmField val category: String = "") : ViewModel() {

    val loading = MutableStateFlow(false)

    /** The materials of [ActivityFinisher] 12's source, ten a page, each row's material. */
    val pages = Pager(PagingConfig(10)) { ActivityFinisher(this, 12).invoke() as MaterialPagingSource }
        .flow.map { page -> page.map { it.item } }.cachedIn(viewModelScope)

    // The refresh runs in the view model scope, so leaving the page cancels it.
    fun refresh(action: PagingItemsAction) {
        viewModelScope.launch { waitThenInvoke(action) }
    }
}
