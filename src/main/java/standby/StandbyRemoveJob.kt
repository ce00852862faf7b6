/*
 * Looks up the stored standby data for the id and deletes that record only when it exists. It
 * returns what was found, or null, so callers can tell whether anything was removed.
 */
package standby

import app.widget.data.StandbyPresentData
import io.belvinor.android.box.standby.StandbyId
import kotlinx.coroutines.CoroutineScope

class StandbyRemoveJob(
    private val id: StandbyId,
) : suspend (CoroutineScope) -> StandbyPresentData? {

    override suspend fun invoke(scope: CoroutineScope): StandbyPresentData? {
        val standbyId = id.value
        val ret = StandbyExploreManager.getDatabase().query(standbyId) as StandbyPresentData?
        if (ret != null) {
            StandbyExploreManager.getDatabase().delete(standbyId)
        }
        return ret
    }
}
