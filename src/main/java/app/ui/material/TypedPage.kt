package app.ui.material

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** The page [type] a popup page was opened with; builds that page's [MaterialViewModel]. */
class TypedPage(val type: String) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MaterialViewModel(type) as T
}
