/*
 * Passes the given standby data to the database's update call when invoked; the coroutine scope
 * argument is not used.
 */
package standby

import app.widget.data.StandbyPresentData
import kotlinx.coroutines.CoroutineScope

class UpdateStandbyDataJob(
    private val data: StandbyPresentData,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        StandbyExploreManager.getDatabase().update(this.data)
    }
}
