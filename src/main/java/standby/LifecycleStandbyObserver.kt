package standby

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.belvinor.android.box.standby.StandbyId
import app.viewbinding.SearchBarBinding

class LifecycleStandbyObserver(
    private val stateMap: Map<StandbyId, Any>,
    private val scope: StandbyPreviewHolder
) {

    @Throws(Throwable::class)
    suspend fun run() {
        // Collection runs only while at least STARTED, is cancelled below it, and restarts on each
        // return; the call suspends until destroyed.
        // While started, each slot shows its widget and VIP view (widgetMap's collectors run in the
        // started scope).
        @Suppress("UNCHECKED_CAST")
        scope.repeatOnLifecycle(Lifecycle.State.STARTED) { (stateMap as Map<StandbyId, SearchBarBinding>).widgetMap(scope, this) }
    }
}
