/*
 * Creates ShareMusicViewModel3 from the index and widget data given at construction; any requested
 * class gets that model through an unchecked cast to T.
 */
package app.sharemusic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.belvinor.android.box.data.ExploreItemData

class ShareMusicViewModelFactory3(
    private val index: Int,
    private val widgetData: ExploreItemData<*>,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val widgetData = widgetData
        val index = index
        return ShareMusicViewModel3(index, widgetData) as T
    }
}
