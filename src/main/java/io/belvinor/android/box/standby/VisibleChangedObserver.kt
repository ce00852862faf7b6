package io.belvinor.android.box.standby

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A [LifecycleEventObserver] reflects the visible state to the target [MutableState]:
 * `true` on ON_RESUME, `false` on any other event.
 *
 * @param state the [MutableState] to reflect the visible state
 */
internal class VisibleChangedObserver(private val state: MutableState<Boolean>) : LifecycleEventObserver {
    /**
     * Every event except ON_RESUME, including ON_PAUSE and ON_DESTROY, writes false, so state is
     * true only while resume is the latest event.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        state.value = event == Lifecycle.Event.ON_RESUME
    }
}
