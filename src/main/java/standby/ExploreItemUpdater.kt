/*
 * Wraps one viewModel.addWidget call for the held context and item as a suspend (CoroutineScope)
 * -> Unit. The scope is ignored, and the flag passed is always false.
 */
package standby

import android.content.Context
import io.belvinor.android.box.data.ExploreItemData
import kotlinx.coroutines.CoroutineScope

class ExploreItemUpdater(
    private val viewModel: StandbyViewModel,
    private val context: Context,
    private val item: ExploreItemData<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.addWidget(context, item, false)
    }
}
