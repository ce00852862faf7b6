/*
 * Holds the theme picked for a daily mood widget and writes it to the database. A non-negative
 * initialIndex loads the theme of that stored row in the background; otherwise the theme starts at
 * 0. updateTheme changes the theme, and saveMood stores the current theme.
 */
package app.widget4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.widget.data.DailyMoodWidgetDbData
import app.widget.data.MyLocalWidget
import app.db.migration.WidgetRepository
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.db.AppDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DailyMoodViewModel(val initialIndex: Int, val widgetData: ExploreItemData<*>) : ViewModel() {
    val moodState: MutableStateFlow<Int> = MutableStateFlow(0)

    fun updateTheme(theme: Int) {
        moodState.value = theme
    }

    /**
     * Inserts a mood row with the current theme, then a MyLocalWidget that points to that row and
     * has the widget's type and family. It returns the new row id. It blocks on the caller's
     * thread.
     */
    fun saveMood(): Int {
        val current: Int = this.moodState.value

        val moodWidgetDbData: DailyMoodWidgetDbData = DailyMoodWidgetDbData(theme = current)

        val db: AppDb = WidgetRepository.getInstance().db
        // The Long row id is cut to Int, and the local widget record then stores this Int.
        val id: Int = db.dailyMoodWidgetDao().insert(moodWidgetDbData).toInt()
        val imageWidgetSettings = MyLocalWidget()
        imageWidgetSettings.widgetDataId = id
        val itemData: ExploreItemData<*> = this.widgetData
        imageWidgetSettings.type = itemData.widgetType
        imageWidgetSettings.family = itemData.widgetFamily
        db.myLocalWidgetDao().insert(imageWidgetSettings)
        return id
    }

    init {
        val moodIndex: Int = this.initialIndex
        // A negative index, such as the -1 from WidgetDataViewModelFactory, skips the load, so the
        // theme stays 0 until it is updated.
        if (moodIndex >= 0) {
            viewModelScope.launch(
                context = Dispatchers.IO,
                block = {
                    // The stored mood row with this id gives the starting theme; no row keeps 0.
                    WidgetRepository.getInstance().db.dailyMoodWidgetDao().query(moodIndex)?.let { moodState.value = it.theme }
                }
            )
        }
    }
}
