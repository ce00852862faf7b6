package dbprovider

import android.content.Context
import app.widget.WidgetUtils

/**
 * Desktop-widget deletion hooks of BaseCommonWidgetProvider.
 */
object DbProvider {

    /**
     * A fish-work widget ("fiwoco"/"fiwomo") was deleted. Its countdown and money drivers live in
     * the widget service, which rebuilds them from the widgets still placed on each start command,
     * so the service is sent a start again and the deleted widget's driver is dropped.
     */
    @JvmStatic
    fun onFiwoWidgetDeleted(context: Context) {
        with(WidgetUtils) {
            context.startWidgetService()
        }
    }
}
