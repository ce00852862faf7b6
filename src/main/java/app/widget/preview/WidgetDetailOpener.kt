/*
 * Looks up the appearance from roleDao using the request's type and count. It then has
 * WidgetUtils.renderWidget draw that widget type into the row's layWidget container, using the
 * adapter's context, the default style and no colour override.
 */
package app.widget.preview

import app.widget.WidgetUtils
import app.widget.renderWidget
import app.viewbinding.ListItemMyWidgetMediumBinding
import app.widget.data.ImageWidgetSettings
import app.widget.data.WidgetStyle
import io.belvinor.android.box.db.AppDb

suspend fun WidgetDetailOpener(
    db: AppDb,
    binding: ListItemMyWidgetMediumBinding,
    itemDelegate: SmallWidgetSelectItem,
    request: ImageWidgetSettings
) {
    val appearance = db.roleDao.query(request.type, request.count)
    WidgetUtils.renderWidget(
        itemDelegate.context,
        request.type,
        request.name2,
        binding.layWidget,
        style = WidgetStyle.DEFAULT,
        color = null,
        appearance = appearance
    )
}
