/*
 * Feeds each value of the present flow for one id to ActivityInfo2, together with the binding and
 * scope.
 */
package standby

import io.belvinor.android.box.standby.StandbyId
import kotlinx.coroutines.flow.collectLatest
import app.viewbinding.SearchBarBinding

class StandbyIdSync(
    private val id: StandbyId,
    private val syncAction: SearchBarBinding,
    private val scope: StandbyPreviewHolder
) {

    @Throws(Throwable::class)
    suspend fun run() {
        // collectLatest cancels unfinished handling of an older value when a newer one arrives.
        StandbyExploreManager.presentFlow(id)
            .collectLatest(ActivityInfo2(id, syncAction, scope, null))
    }
}
