/*
 * Builds ShareMusicViewModel2 for the given user, returning it for any requested model class by an
 * unchecked cast.
 */
package app.sharemusic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ShareMusicViewModelFactory2(private val targetUserId: String) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ShareMusicViewModel2(targetUserId) as T
    }
}
