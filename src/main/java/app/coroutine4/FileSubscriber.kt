/*
 * Starts MediaDownloader.downloadFile for URL into file each time it is subscribed. The emitter is
 * shared by a FileCacheTask and a ResultHandler, and type only selects the integer codes those two
 * receive. Every branch passes ValueFactory(10).
 */
package app.coroutine4

import app.cache2.FileCacheTask
import app.cache2.ResultHandler
import app.theme2.ValueFactory
import java.io.File
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class FileSubscriber(val type: Int, val file: File, val URL: String) : ObservableOnSubscribe<Any?> {
    public override fun subscribe(observable: ObservableEmitter<Any?>) {
        when(type) {
            // The code pairs per type are: 0 gives 4/8, 1 gives 3/7, 2 gives 1/5, 3 gives 5/9, 4
            // gives 6/4, and any other value gives 2/6. For example, type 2 passes 1 to
            // FileCacheTask and 5 to ResultHandler.
            0 -> MediaDownloader.downloadFile(file, URL, ValueFactory(10), FileCacheTask(observable as ObservableEmitter<Any?>, file, 4), ResultHandler(observable, 8))
            1 -> MediaDownloader.downloadFile(file, URL, ValueFactory(10), FileCacheTask(observable as ObservableEmitter<Any?>, file, 3), ResultHandler(observable, 7))
            2 -> MediaDownloader.downloadFile(file, URL, ValueFactory(10), FileCacheTask(observable as ObservableEmitter<Any?>, file, 1), ResultHandler(observable, 5))
            3 -> MediaDownloader.downloadFile(file, URL, ValueFactory(10), FileCacheTask(observable as ObservableEmitter<Any?>, file, 5), ResultHandler(observable, 9))
            4 -> MediaDownloader.downloadFile(file, URL, ValueFactory(10), FileCacheTask(observable as ObservableEmitter<Any?>, file, 6), ResultHandler(observable, 4))
            else -> MediaDownloader.downloadFile(file, URL, ValueFactory(10), FileCacheTask(observable as ObservableEmitter<Any?>, file, 2), ResultHandler(observable, 6))
        }
    }
}
