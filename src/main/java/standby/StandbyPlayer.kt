package standby

import android.content.Context
import io.belvinor.android.box.data.ExploreItemData

/** Plays an explore item on the standby page (BillingUtils kind 0). */
interface StandbyPlayer {
    suspend fun play(context: Context, item: ExploreItemData<*>)
}
