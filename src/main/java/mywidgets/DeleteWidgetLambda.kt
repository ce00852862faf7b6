package mywidgets

import app.model.FinalMarkerH
import app.widget.data.MyLocalWidget
import io.belvinor.android.box.db.AppDb
import org.greenrobot.eventbus.EventBus

/**
 * The confirmed delete of a "my widgets" row (kind 0 list, 1 grid, 2 small): the row's MyLocalWidget
 * is removed from the database, and the widget pages redraw their lists (FinalMarkerH).
 */
class DeleteWidgetLambda(
    private val db: AppDb,
    private val widget: MyLocalWidget,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        db.myLocalWidgetDao().delete(widget)
        EventBus.getDefault().post(FinalMarkerH())
        return Unit
    }
}
