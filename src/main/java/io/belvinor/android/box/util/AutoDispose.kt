/*
 * Gathers Rx Disposables into one process-wide holder and disposes all of them when its lifecycle
 * reaches ON_DESTROY. The companion's dispose only registers a disposable; it does not dispose it
 * at once. The holder is created on first use and observes the process lifecycle.
 */
package io.belvinor.android.box.util

import io.reactivex.disposables.Disposable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

class AutoDispose(lifecycle: Lifecycle) : LifecycleObserver {
    private val disposables = arrayListOf<Disposable>()

    init {
        lifecycle.addObserver(this)
    }

    companion object {
        @Volatile
        private var instance: AutoDispose? = null

        fun dispose(disposable: Disposable?) {
            if (disposable == null) return
            var ins = instance
            if (ins == null) {
                // The second check inside the lock, together with @Volatile, makes concurrent
                // first calls create a single instance.
                synchronized(this) {
                    ins = instance
                    if (ins == null) {
                        ins = AutoDispose(ProcessLifecycleOwner.get().lifecycle)
                        instance = ins
                    }
                }
            }
            ins!!.disposables.add(disposable)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestory() {
        disposables.forEach { it.dispose() }
    }
}
