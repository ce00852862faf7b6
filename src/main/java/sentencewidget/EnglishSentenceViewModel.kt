package sentencewidget

import androidx.lifecycle.ViewModel
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry

/**
 * The view model of the English sentence widget's setting page (EnglishSentenceVMFactory builds
 * it for WidgetItem): the edited widget's data and its data row id (-1 while none is selected).
 */
class EnglishSentenceViewModel(
    val widgetData: ExploreItemData<ExploreItemDefaultEntry>,
    val widgetDataId: Int
) : ViewModel()
