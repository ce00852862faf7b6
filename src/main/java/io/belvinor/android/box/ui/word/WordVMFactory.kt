/*
 * Builds the word widget's view model from the widget data and id held privately by the factory.
 */
package io.belvinor.android.box.ui.word

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry
import word.WordViewModel

@Keep
class WordVMFactory(
    private val widgetData: ExploreItemData<ExploreItemDefaultEntry>,
    private val widgetDataId: Int
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored: each call makes a new WordViewModel from the stored data and id and
     * casts it to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return WordViewModel(widgetData, widgetDataId) as T
    }
}
