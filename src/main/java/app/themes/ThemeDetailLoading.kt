package app.themes

import androidx.lifecycle.viewModelScope
import app.desktop.viewmodel.ThemeDetailViewModel
import kotlinx.coroutines.launch

/**
 * Starts loading the theme's detail in the view model's scope: the request of
 * app.desktop.viewmodel.loadThemeDetail fills uiState and the loading flag when it returns.
 */
fun ThemeDetailViewModel.loadThemeDetail() {
    viewModelScope.launch {
        app.desktop.viewmodel.loadThemeDetail(this@loadThemeDetail)
    }
}
