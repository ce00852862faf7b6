package standby

import app.widget.data.StandbyPresentData
import io.belvinor.android.box.standby.StandbyId
import kotlinx.coroutines.flow.Flow

/** The standby slots' shared state as WidgetMap reads it: a slot's present-data row as a flow. */
object StandbySingletons {
    /** The row of slot [id] (null while the slot is empty), re-emitted on every change. */
    fun getStandbyIdFlow(id: StandbyId): Flow<StandbyPresentData?> = StandbyExploreManager.presentFlow(id)
}
