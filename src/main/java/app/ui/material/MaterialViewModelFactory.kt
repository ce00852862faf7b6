/*
 * Factory that returns a MaterialTypeViewModel built from type and category for any requested
 * class, cast unchecked to T.
 */
package app.ui.material

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MaterialViewModelFactory(val type: String, private val category: String) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MaterialTypeViewModel(type, category) as T
    }
}
