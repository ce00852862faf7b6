package word

import androidx.lifecycle.ViewModel
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry

/**
 * The view model of the word widget's setting page (WordVMFactory builds it for WidgetItem):
 * the edited widget's data and its data row id (-1 while no placed widget is selected).
 */
class WordViewModel(
    val widgetData: ExploreItemData<ExploreItemDefaultEntry>,
    val widgetDataId: Int
) : ViewModel()
