package standby

import android.content.Context
import io.belvinor.android.box.data.ExploreItemData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** BillingUtils kind 0's task: [player] plays [item]. */
class PlayExploreItemTask(
    private val player: StandbyPlayer,
    private val context: Context,
    private val item: ExploreItemData<*>,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = player.play(context, item)
}
