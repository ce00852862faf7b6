package standby

import android.content.Context
import io.belvinor.android.box.data.ExploreItemData

// Coroutine body that adds the given explore item through the owner.
suspend fun loadExploreItem(owner: StandbyViewModel, context: Context, data: ExploreItemData<*>) {
    // The final argument is passed as true for every item loaded this way.
    owner.addWidget(context, data, true)
}
