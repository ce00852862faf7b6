package app.widget2

import android.content.Context
import apputils.AppUtils
import app.widget.data.StandbyPresentData
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.standby.StandbyId
import standby.StandbyExploreManager

/**
 * One kind of widget the standby screen can put in a slot. StandbyExploreManager keys these by
 * kind, which is the explore item's widgetType; a slot's StandbyPresentData row names the kind.
 */
abstract class StandbyWidget {
    abstract fun getKind(): String

    /** Whether this explore item may be added now; kinds with a precondition override it. */
    open fun canShow(context: Context, item: ExploreItemData<*>): Boolean = true

    /**
     * Puts this kind into the slot. A kind without a data row of its own stores widgetDataId 0.
     */
    open suspend fun updateStandby(context: Context, id: StandbyId, item: ExploreItemData<*>) {
        StandbyExploreManager.update(id, getKind(), 0)
    }

    /** The renderer of a slot holding this kind; null leaves the slot's empty placeholder. */
    open fun toModel(data: StandbyPresentData): Any? = null

    /** The slot's renderer; a model that is no renderer leaves the slot's empty placeholder. */
    fun create(data: StandbyPresentData): AppUtils? = toModel(data) as? AppUtils
}
