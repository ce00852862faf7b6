package app.fliptime

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.widget.data.TimeWidgetData
import app.widget.dao.TimeWidgetDao
import app.db.migration.WidgetRepository
import io.belvinor.android.box.data.ExploreItemData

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
    /**
     * Stores a new small "time1" row (the same fixed name, type and family as [update]) with the
     * chosen style and text colour and gives its id (the settings page's add button).
     */
    suspend fun insert(style: Int, textColor: Int): Int = withContext(Dispatchers.IO) {
        (WidgetRepository.instanceLazy.database.timeWidgetDao() as TimeWidgetDao).insert(
            TimeWidgetData().apply {
                name = "时间"
                type = "time1"
                family = "small"
                this.style = style
                this.textColor = textColor
            }
        ).toInt()
    }

    /** [insert] in the form the edit page's save step (WidgetDataCoroutine) calls it. */
    suspend fun updateWidgetBackground(context: Context, style: Int, textColor: Int, widgetData: ExploreItemData<*>): Int =
        insert(style, textColor)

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
