/*
 * Turns clicks on an ImageView into Unit emissions on an RxJava Observer; disposing clears the
 * view's click listener.
 */
package listeners

import android.view.View
import android.widget.ImageView
import io.reactivex.android.MainThreadDisposable
import io.reactivex.Observer

class ImageClickObserver(
    private val imageView: ImageView,
    private val callback: Observer<in Any?>
) : MainThreadDisposable(), View.OnClickListener {
    override fun onDispose() {
        imageView.setOnClickListener(null)
    }

    override fun onClick(v: View) {
        // Clicks after disposal are dropped.
        if (!isDisposed) {
            callback.onNext(Unit)
        }
    }
}
