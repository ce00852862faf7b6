/*
 * Fetches the stored appearance of one widget and has the holder's context draw its default-style
 * preview into the list item's widget container.
 */
package app.widget.preview

import app.explore3.showWidgetPreview
import app.widget.data.ImageWidgetSettings
import app.widget.data.WidgetStyle
import io.belvinor.android.box.databinding.ListItemMyWidgetBinding
import io.belvinor.android.box.db.AppDb

suspend fun activityInfo2(db: AppDb, widget: ImageWidgetSettings, holder: HomeStateCollector, binding: ListItemMyWidgetBinding) {
    // The widget's count field serves as the row id for this appearance lookup.
    val appearance = db.getRoleDao().query(type = widget.type, id = widget.count)
    holder.context.showWidgetPreview(
        type = widget.type,
        name = widget.name2,
        container = binding.layWidget,
        widgetStyle = WidgetStyle.DEFAULT,
        appearance = appearance
    )
}
