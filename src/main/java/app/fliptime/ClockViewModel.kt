package app.fliptime

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import app.widget.data.TimeWidgetData
import app.widget.dao.TimeWidgetDao
import app.db.migration.WidgetRepository

class ClockViewModel : ViewModel() {
    /**
     * The stored row of time widget [id] (its style and text colour), read off the main thread; null
     * for a widget not saved yet (the settings page observes it to show the saved style).
     */
    fun getWidgetData(id: Int): LiveData<TimeWidgetData?> = liveData(Dispatchers.IO) {
        emit((WidgetRepository.instanceLazy.database.timeWidgetDao() as TimeWidgetDao).findById(id))
    }

    /**
     * Writes a fixed small "time1" record under the given id; name, type and family are the same
     * for every call.
     */
    fun update(id: Int, style: Int, textColor: Int) {
        (WidgetRepository.instanceLazy.database.timeWidgetDao() as TimeWidgetDao).update(
            TimeWidgetData().apply {
               this.id=id
                name = "时间"
                type = "time1"
                family = "small"
                this.style = style
                this.textColor = textColor
            }
        )

    }
}
