/*
 * Forwards the outcome of a Glide file load to an RxJava emitter: on success it emits the file and
 * then completes, and on failure it sends an error.
 */
package app.explore3

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import io.reactivex.ObservableEmitter
import java.io.File

class GlideRequestListener(emitter: ObservableEmitter<Any?>) : RequestListener<File> {
    @JvmField
    val callback: ObservableEmitter<Any?>

    init {
        callback = emitter
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>, isFirstResource: Boolean): Boolean {
        // A null exception is replaced, so onError always receives a throwable.
        callback.onError(e ?: GlideException("load failed"))
        // Returning false lets Glide still pass the result on to the target.
        return false
    }

    override fun onResourceReady(resource: File, model: Any, target: Target<File>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        callback.onNext(resource)
        callback.onComplete()
        return false
    }
}
