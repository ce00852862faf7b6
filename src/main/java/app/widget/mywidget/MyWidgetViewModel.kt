/*
 * Exposes Room queries over the MyLocalWidget table as LiveData. The first filters by family only;
 * the second filters by type and family.
 */
package app.widget.mywidget

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.room.RoomSQLiteQuery
import app.db.migration.WidgetRepository
import app.widget.dao.LocalWidgetDaoImpl
import app.widget.dao.MyLocalWidgetListQueryAlt

class MyWidgetViewModel : ViewModel() {
    /**
     * Returns the widgets of one family, newest first by descending id. The invalidation tracker
     * reruns the query whenever MyLocalWidget changes, and false means it runs outside a
     * transaction.
     */
    fun loadWidgetsByFamily(size: String): LiveData<*> {
        val db = WidgetRepository.getInstance().database
        val dao = db.myLocalWidgetDao() as LocalWidgetDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM MyLocalWidget where family = ? order by id desc", 1)
        query.bindString(1, size)
        return db.invalidationTracker
            .createLiveData(arrayOf("MyLocalWidget"), false, MyLocalWidgetListQueryAlt(dao, query))
    }

    /**
     * The local widgets of one type and family, newest first, kept current like
     * [loadWidgetsByFamily].
     */
    fun getLocalWidgets(type: String, size: String): LiveData<*> {
        val db = WidgetRepository.getInstance().database
        val dao = db.myLocalWidgetDao() as LocalWidgetDaoImpl
        // Two placeholders are declared, and they are bound in query order: type at index 1,
        // family at index 2.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM MyLocalWidget where type = ? and family = ? order by id desc", 2)
        query.bindString(1, type)
        query.bindString(2, size)
        return db.invalidationTracker
            .createLiveData(arrayOf("MyLocalWidget"), false, MyLocalWidgetListQueryAlt(dao, query))
    }
}
