package androidx.navigation

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.measurement.EventCallback

/**
 * The project's merged lifecycle observer (R8 put it in this package); [kind] picks what it does
 * with the captured [target]. Registered by AccountCenter kind 15 (a visibility state) and
 * AgreeClickListener kind 8 (an event callback); LifecycleReceiverDisposable removes it.
 */
class OooO00o_2(private val target: Any?, private val kind: Int) : LifecycleEventObserver {

    @Suppress("UNCHECKED_CAST")
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            // Reading: the state says whether the screen is in front, true from resume to pause.
            2 -> when (event) {
                Lifecycle.Event.ON_RESUME -> (target as MutableState<Boolean>).value = true
                Lifecycle.Event.ON_PAUSE -> (target as MutableState<Boolean>).value = false
                else -> Unit
            }
            // Reading: the callback is handed each lifecycle event by name.
            else -> (target as EventCallback).onEvent(event.name, Bundle())
        }
    }
}
