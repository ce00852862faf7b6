/*
 * Draws one widget's default-style preview into a list item, passing both its stored appearance
 * and the data loaded by queryMoonTypeDetails.
 */
package app.widget.preview

import app.explore3.showWidgetPreview
import app.widget.data.DigitalClockWidgetDbData
import app.widget.data.ImageWidgetSettings
import app.widget.data.WidgetStyle
import io.belvinor.android.box.databinding.ListItemMyWidgetBinding
import io.belvinor.android.box.db.AppDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun appContainer2(db: AppDb, widget: ImageWidgetSettings, holder: HomeStateCollector, binding: ListItemMyWidgetBinding) {
    // The appearance lookup is keyed by type and by count as the id, and it runs on the caller's
    // dispatcher, unlike the data query below.
    val appearance = db.getRoleDao().query(
        type = widget.type,
        id = widget.count
    )
    // The query runs on the IO dispatcher; the result may be null.
    val widgetData: DigitalClockWidgetDbData? = withContext(Dispatchers.IO) {
        queryMoonTypeDetails(db, widget)
    }
    holder.context.showWidgetPreview(
        type = widget.type,
        name = widget.name2,
        container = binding.layWidget,
        widgetStyle = WidgetStyle.DEFAULT,
        widgetData = widgetData,
        appearance = appearance
    )
}
