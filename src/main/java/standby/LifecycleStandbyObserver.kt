package standby

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.belvinor.android.box.standby.StandbyId

class LifecycleStandbyObserver(
    private val stateMap: Map<StandbyId, Any>,
    private val scope: StandbyPreviewHolder
) {

    @Throws(Throwable::class)
    suspend fun run() {
        // Collection runs only while at least STARTED, is cancelled below it, and restarts on each
        // return; the call suspends until destroyed.
        scope.repeatOnLifecycle(Lifecycle.State.STARTED, HomeStateCollector(stateMap, scope, null))
    }
}
