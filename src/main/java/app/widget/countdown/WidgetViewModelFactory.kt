/*
 * Lets a ViewModelProvider build WidgetConfigViewModel with the widget id and data its constructor
 * needs.
 */
package app.widget.countdown

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.belvinor.android.box.data.ExploreItemData

class WidgetViewModelFactory(
    private val widgetId: Int,
    private val widgetData: ExploreItemData<*>
) : ViewModelProvider.Factory {
    /**
     * modelClass is not checked; whatever class is asked for, the result is cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = WidgetConfigViewModel(widgetId, widgetData) as T
}
