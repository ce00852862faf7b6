package app.widget.mywidget

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.room.RoomSQLiteQuery
import app.ui.helpers2.DialogHelper
import app.widget.dao.LocalWidgetDaoImpl
import app.widget.dao.LocalWidgetQueryCallable

class MyWidgetViewModel : ViewModel() {
    fun loadWidgetsByFamily(size: String): LiveData<*> {
        val dao = DialogHelper.getInstance().database.myLocalWidgetDao() as LocalWidgetDaoImpl
        // The "?" placeholder takes the family string bound on the next line, and rows come newest
        // id first.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM MyLocalWidget where family = ? order by id desc", 1)
        query.bindString(1, size)
        // The LiveData re-runs the query whenever the MyLocalWidget table is invalidated. The
        // false flag means it is not run inside a transaction.
        return dao.db.invalidationTracker
            .createLiveData(arrayOf("MyLocalWidget"), false, LocalWidgetQueryCallable(dao, query))
    }
}
