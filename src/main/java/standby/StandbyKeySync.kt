package standby

import io.belvinor.android.box.standby.StandbyId
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combineTransform
import app.widget.data.StandbyPresentData

class StandbyKeySync(
    private val keyMap: Map<StandbyId, Any>,
    private val scope: StandbyPreviewHolder,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The form MapLaunchLambda launches it in (a coroutine block; the continuation is the launch's own). */
    constructor(keyMap: Map<StandbyId, Any>, scope: StandbyPreviewHolder, completion: kotlin.coroutines.Continuation<*>?) : this(keyMap, scope)

    /** As a launched block: runs the sync in the launching scope. */
    override suspend fun invoke(launchScope: kotlinx.coroutines.CoroutineScope) {
        run()
    }

    /**
     * One flow per key, in the map's key order. collectLatest cancels unfinished handling whenever
     * a newer value arrives.
     */
    @Throws(Throwable::class)
    suspend fun run() = combineTransform(
        keyMap.keys
            .map { id -> StandbyExploreManager.presentFlow(id) }
            .toList(),
    ) { parts -> StandbyEmitter(parts as Array<StandbyPresentData>, this).run() } // joins the pair key
        .collectLatest(StandbyPairWidgetJob(scope, null) as suspend (String) -> Unit)
}
