/*
 * Watcher page titled Network that lists the stored HTTP captures. Each update queries the whole
 * capture table on the io scheduler and passes the result to setResult on the main thread. The
 * latest subscription is kept in disposable.
 */
package app.http.ui

import app.callback2.AppUtils
import app.callback2.getFloatHttpDatabase
import app.watcher.ui.BaseWatcherPage
import io.reactivex.disposables.Disposable
import mainthread.MainThreadSchedulers
import io.reactivex.schedulers.Schedulers

class NetworkPage : BaseWatcherPage() {
    var disposable: Disposable? = null

    override fun title(): String = "Network"

    override fun update() {
        disposable =
            AppUtils.getFloatHttpDatabase()
                .getCaptureTable()
                .queryAll()
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe {
                    setResult(it)
                }
    }
}
