/*
 * Forwards every layout change of a MarkReadRecyclerView to an RxJava Observer as a
 * ViewLayoutChangeEvent carrying the new and old bounds.
 */
package listeners

import android.view.View
import io.belvinor.android.widget.markread.MarkReadRecyclerView
import io.reactivex.android.MainThreadDisposable
import io.reactivex.Observer

class MarkReadLayoutChangeObserver(
    private val recyclerView: MarkReadRecyclerView,
    private val callback: Observer<in Any?>
) : MainThreadDisposable(), View.OnLayoutChangeListener {
    override fun onDispose() {
        // Disposal removes this listener from the view, so no further events are produced.
        recyclerView.removeOnLayoutChangeListener(this)
    }

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The disposed check drops any layout pass that arrives after disposal but before the
        // listener is removed.
        if (!isDisposed) {
            callback.onNext(
                ViewLayoutChangeEvent(
                    v,
                    left,
                    top,
                    right,
                    bottom,
                    oldLeft,
                    oldTop,
                    oldRight,
                    oldBottom
                )
            )
        }
    }
}
