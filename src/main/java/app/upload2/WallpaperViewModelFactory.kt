/*
 * Builds a WallpaperViewModel for the given category and casts it to the requested class without
 * checking modelClass.
 */
package app.upload2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class WallpaperViewModelFactory(private val category: String) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return WallpaperViewModel(category) as T
    }
}
