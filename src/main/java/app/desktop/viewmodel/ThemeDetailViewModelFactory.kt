/*
 * Hands its theme id to every ThemeDetailViewModel a provider asks for, ignoring the requested
 * class.
 */
package app.desktop.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ThemeDetailViewModelFactory(val themeId: String): ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ThemeDetailViewModel(themeId) as T
    }
}
