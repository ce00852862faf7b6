/*
 * Suspends the caller until the holder is destroyed. Each time the holder reaches RESUMED it runs
 * a MapLaunchLambda over the map, and that run is cancelled when the holder drops below RESUMED.
 */
package standby

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class LifecycleCollectJob(
    private val map: Map<*, *>,
    private val lifecycleOwner: StandbyPreviewHolder,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        lifecycleOwner.repeatOnLifecycle(
            state = Lifecycle.State.RESUMED,
            block = MapLaunchLambda(map, lifecycleOwner, null) as suspend CoroutineScope.() -> Unit,
        )
    }
}
