package standby

import io.belvinor.android.box.standby.StandbyId
import kotlinx.coroutines.flow.collectLatest

class StandbyKeySync(
    private val keyMap: Map<StandbyId, Any>,
    private val scope: LongClickListener,
) {
    /**
     * One flow per key, in the map's key order. collectLatest cancels unfinished handling whenever
     * a newer value arrives.
     */
    @Throws(Throwable::class)
    suspend fun run() = StandbyCombinedFlow(
        keyMap.keys
            .map { id -> ExploreTabFragment.stateFlow(id) }
            .toList()
            .toTypedArray(),
        0,
    ).collectLatest(StandbyPairWidgetJob(scope, null))
}
