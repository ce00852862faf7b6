/*
 * Shows a slot's requireVip badge when its current widget needs VIP and the user is not known to
 * be VIP. The check is recomputed whenever the user or the slot's stored widget changes.
 */
package standby

import androidx.core.view.isVisible
import androidx.lifecycle.asFlow
import databinding.StandbyPreviewBinding
import io.belvinor.android.box.standby.StandbyId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import app.user.UserLiveData

class StandbyVipCollector(
    private val standbyId: StandbyId,
    private val view: StandbyPreviewBinding,
    private val previewHolder: StandbyPreviewHolder
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Reuses the shared UserLiveData instance, creating and storing one on first use.
        val userLiveData = UserLiveData.instance ?: UserLiveData().also { UserLiveData.instance = it }
        combine(
            userLiveData.asFlow(),
            StandbyExploreManager.presentFlow(standbyId),
            ::Pair
        ).collectLatest { (user, preview) ->
            var needVip = false
            preview?.widgetType?.let {
                // Searches the items of every cached category for the first matching widgetType.
                // No match, no config or a null needVip all count as false.
                val standByVip =
                    StandbyExploreManager.cachedClassifies.mapNotNull { it.items }
                        .flatten().find { type ->
                            type.widgetType == it
                        }?.config?.needVip
                        ?: false
                needVip = standByVip
            }
            // A null user or a null isVip counts as not VIP, so a VIP-only widget still shows the
            // badge.
            if (needVip && user?.isVip != true) {
                view.requireVip.isVisible = true
            } else {
                view.requireVip.isVisible = false
            }
        }
    }
}
