package app.ui.material

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The material list of one type (and category, empty when the page has none); loading is true
 * while a refresh runs.
 */
class MaterialTypeViewModel(@JvmField val type: String, @JvmField val category: String = "") : ViewModel() {

    val loading = MutableStateFlow(false)

    // The refresh runs in the view model scope, so leaving the page cancels it.
    fun refresh(action: PagingItemsAction) {
        viewModelScope.launch { waitThenInvoke(action) }
    }
}
