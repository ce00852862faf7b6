/*
 * View model holding a widget's id and data, with a remaining-time list flow that starts empty;
 * runningFlow always reports true, and update returns the widget id.
 */
package app.widget.viewmodel

import androidx.lifecycle.ViewModel
import io.belvinor.android.box.data.ExploreItemData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class WidgetViewModel(widgetId: Int, val widgetData: ExploreItemData<*>) : ViewModel() {
    val remainingTime: MutableStateFlow<List<Long>> = MutableStateFlow(emptyList())
    val remainingTimeFlow: StateFlow<List<Long>> = remainingTime.asStateFlow()
    val runningFlow: StateFlow<Boolean> = MutableStateFlow(true).asStateFlow()
    val widgetId: Int

    init {
        this.widgetId = widgetId
    }

    fun update(): Int {
        return widgetId
    }
}
