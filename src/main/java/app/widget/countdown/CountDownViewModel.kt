/*
 * Keeps an observable in-memory list of countdown events in step with the event table: each change
 * is written through the event DAO and mirrored in the list, and deletes and edits also refresh
 * the countdown widgets.
 */
package app.widget.countdown

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import app.widget.data.CountDownEventDbData
import app.db.migration.WidgetRepository
import app.widget9.WidgetManager
import app.widget.dao.CountDownEventDao

class CountDownViewModel : ViewModel() {
    @JvmField
    val countDownEvents = mutableStateListOf<CountDownEventDbData>()
    @JvmField
    val removedEvents = mutableStateListOf<CountDownEventDbData>()

    // The names the events screen (ComposeLambda 10) reads: the same two lists.
    @JvmField
    val eventList = countDownEvents
    @JvmField
    val selectedList = removedEvents

    /**
     * 添加事件到集合
     */
    fun addEvent(dbData: CountDownEventDbData) {
        val dbDao = WidgetRepository.getInstance().db.countDownEventDao()

        // insert returns the new row id; the stored copy carries it so later delete and update
        // calls match that row, and index 0 keeps the newest event first.
        val id = dbDao.insert(dbData).toInt()
        countDownEvents.add(0, dbData.copy(id = id))
    }


    fun removeEvent(id: Int) {
        // Removes by list position; the removed object then identifies the row to delete.
        val removedEvent = countDownEvents.removeAt(id)
        val db = WidgetRepository.getInstance()
        val cacheDao = db.db.countDownEventDao()
        cacheDao.delete(removedEvent)
        WidgetManager.refreshCountdownWidgets()
    }

    fun updateEvent(index: Int, dbData: CountDownEventDbData) {
        countDownEvents[index] = dbData
        val db = WidgetRepository.getInstance()
        val cacheDao = db.db.countDownEventDao()
        cacheDao.update(dbData)
        WidgetManager.refreshCountdownWidgets()
    }
}
