package app.fliptime

import androidx.lifecycle.ViewModel
import app.widget.data.TimeWidgetData
import app.widget.dao.TimeWidgetDao
import app.db.migration.WidgetRepository

class ClockViewModel : ViewModel() {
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
