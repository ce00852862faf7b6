/*
 * Returns a new ShareMusicViewModel whatever class is requested. Because the cast is unchecked, a
 * mismatch only surfaces where the result is used.
 */
package app.sharemusic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ShareMusicViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = app.sharemusic.ShareMusicViewModel()

        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }

}
