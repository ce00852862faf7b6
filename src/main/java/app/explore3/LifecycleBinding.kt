package app.explore3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.Disposable

/** Disposes this subscription when lifecycle reaches ON_DESTROY (at once if it already has). */
fun Disposable.bindToLifecycle(lifecycle: Lifecycle) {
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
        dispose()
        return
    }
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                source.lifecycle.removeObserver(this)
                dispose()
            }
        }
    })
}

/** As [Disposable.bindToLifecycle], with the subscription passed first. */
@JvmName("bindDisposableToLifecycle")
fun bindToLifecycle(disposable: Disposable, lifecycle: Lifecycle) = disposable.bindToLifecycle(lifecycle)
