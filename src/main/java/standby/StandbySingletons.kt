package standby

import app.widget.data.StandbyPresentData
import io.belvinor.android.box.standby.StandbyId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import androidx.lifecycle.asFlow
import app.user.UserLiveData

/** The standby slots' shared state as WidgetMap reads it: a slot's present-data row as a flow. */
object StandbySingletons {
    /** The row of slot [id] (null while the slot is empty), re-emitted on every change. */
    fun getStandbyIdFlow(id: StandbyId): Flow<StandbyPresentData?> = StandbyExploreManager.presentFlow(id)

    /**
     * Whether slot [id] is clear of the VIP mark: false only while the slot holds a widget whose
     * explore config needs VIP and the user is not VIP (the rule StandbyVipCollector applies to the
     * preview's requireVip view); re-emitted on every user or slot change.
     */
    fun getStandbyVipFlow(id: StandbyId): Flow<Boolean> {
        val userLiveData = UserLiveData.instance ?: UserLiveData().also { UserLiveData.instance = it }
        return combine(userLiveData.asFlow(), StandbyExploreManager.presentFlow(id)) { user, present ->
            val type = present?.widgetType
            val needVip = type != null && StandbyExploreManager.cachedClassifies.mapNotNull { it.items }
                .flatten().find { it.widgetType == type }?.config?.needVip == true
            !needVip || user?.isVip == true
        }
    }
}
