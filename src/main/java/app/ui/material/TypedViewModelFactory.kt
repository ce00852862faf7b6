/*
 * Builds a MaterialViewModel for the stored type whatever class is asked for; any other requested
 * class fails only where used.
 */
package app.ui.material

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TypedViewModelFactory(@JvmField val type: String) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MaterialViewModel(type) as T
    }
}
