/*
 * Wraps a RemoteViews edit as a function value that sets the secondary or primary view's
 * visibility through the dispatcher, chosen by variant.
 */
package app.widget.action

import android.widget.RemoteViews
import app.callback2.CallbackDispatcher

class RemoteViewsAction(
    val helper: CallbackDispatcher,
    val flag: Boolean,
    val variant: Int
) : Function1<RemoteViews, Unit> {

    override fun invoke(remoteViews: RemoteViews) {
        // 5..11 作用于次要视图，其余作用于主视图
        when (variant) {
            in 5..11 -> helper.setSecondaryVisibility(remoteViews, flag)
            else -> helper.setPrimaryVisibility(remoteViews, flag)
        }
    }
}
