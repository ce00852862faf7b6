/*
 * Builds the sentence widget's view model from the widget data and id given to the constructor.
 */
package io.belvinor.android.box.ui.sentence

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry
import app.pager.SentenceViewModel

@Keep
class SentenceVmFactory(
    val widgetData: ExploreItemData<ExploreItemDefaultEntry>,
    val widgetDataId: Int
) : ViewModelProvider.Factory {
    /**
     * modelClass is not read: every call builds a new SentenceViewModel from the same two values
     * and casts it to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SentenceViewModel(widgetData, widgetDataId) as T
    }
}
