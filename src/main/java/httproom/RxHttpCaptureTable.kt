package httproom

import androidx.room.RoomSQLiteQuery
import app.billing.RunnableTask
import app.http.room.HttpCaptureDao
import app.http.room.QueryCaptures
import app.http.room.RoomDaoHolder
import app.logging.CharGenerator
import io.belvinor.android.sdk.watcher.http.domain.HttpCapture
import io.reactivex.Observable

/**
 * The captured-requests table of the HTTP watcher, seen through Rx: inserts go straight to the DAO
 * and on to the capture notification, reads run as Observables. One instance is shared
 * (FloatHttpDatabase.getCaptureTable).
 */
class RxHttpCaptureTable(val dao: HttpCaptureDao) {

    companion object {
        @JvmField
        var instance: RxHttpCaptureTable? = null
    }

    fun insert(capture: HttpCapture) {
        dao.insert(capture)
        // Each stored capture updates the watcher's notification, whose tap opens the list.
        CharGenerator.backgroundHandler?.post(RunnableTask(capture, 21))
    }

    /** Every capture, newest request first. */
    fun queryAll(): Observable<List<HttpCapture>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM http_capture ORDER BY requestTime DESC", 0)
        return Observable.fromCallable(QueryCaptures(dao as RoomDaoHolder, query)).map { it.toList() }
    }
}
