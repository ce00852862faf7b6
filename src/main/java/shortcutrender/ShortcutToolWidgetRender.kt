package shortcutrender

import android.content.Context
import android.graphics.Bitmap
import android.text.format.DateFormat
import android.util.Size
import android.widget.RemoteViews
import androidx.appcompat.content.res.AppCompatResources
import app.widget9.BaseWidget
import io.belvinor.android.box.R
import io.belvinor.android.box.db.entity.WidgetForegroundAppearance
import java.util.Date

/**
 * The shared drawing of the shortcut-tool widgets (BaseShortcutToolWidget holds one; the common
 * 2x2/4x2 and the MIUI 2x2/4x2 tool widgets call it).
 *
 * [drawBackground] is the tool picture the common widgets show in their image view (2x2
 * `id_7f0a038b`, 4x2 `ivIcon`): the family's shortcut illustration (`ill_widget_shortcut_bg1` for
 * the small family, `ill_widget_shortcut_bg2` otherwise) drawn at the family's size and clipped to
 * the widgets' rounded corners through BaseWidget's background code.
 *
 * [render] binds the tool views the layouts hold: the four tool icons of the 4x2 layout (the pass
 * code slot, the site-code scan, the pay code and the riding code, the same four the widgets'
 * click handlers open) and the layouts' one date text (4x2 `tvTime`, MIUI `happy_day`, 2x2
 * `id_7f0a0871`), in the system's date format. A view a layout lacks is skipped by RemoteViews.
 * The colours stay the widgets' own (they tint after this call), so the foreground is not read here.
 */
class ShortcutToolWidgetRender {

    fun drawBackground(context: Context, family: String, foreground: WidgetForegroundAppearance?): Bitmap {
        val size = BaseWidget.familySize(context, family)
        val picture = if (family == "small") R.drawable.ill_widget_shortcut_bg1 else R.drawable.ill_widget_shortcut_bg2
        return BaseWidget.roundedBitmap(context, size) { canvas ->
            AppCompatResources.getDrawable(context, picture)?.let {
                it.setBounds(0, 0, canvas.width, canvas.height)
                it.draw(canvas)
            }
        }
    }

    fun render(
        context: Context,
        views: RemoteViews,
        size: Size,
        family: String,
        foreground: WidgetForegroundAppearance?
    ) {
        if (family != "small") {
            views.setImageViewResource(R.id.ivCard, R.drawable.ill_widget_shortcut_health)
            views.setImageViewResource(R.id.ivLiora, R.drawable.ill_widget_shortcut_scan)
            views.setImageViewResource(R.id.ivCreditCard, R.drawable.ill_widget_shortcut_pay)
            views.setImageViewResource(R.id.ivVehicle, R.drawable.ill_widget_shortcut_riding)
        }
        val day = DateFormat.getDateFormat(context).format(Date())
        views.setTextViewText(R.id.tvTime, day)
        views.setTextViewText(R.id.happy_day, day)
        views.setTextViewText(R.id.id_7f0a0871, day)
    }
}
