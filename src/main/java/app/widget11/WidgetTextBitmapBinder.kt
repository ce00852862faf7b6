/*
 * Draws the stored time as a shadowed 28 dp text bitmap in the given color and typeface, and sets
 * it on the clock image of a RemoteViews.
 */
package app.widget11

import android.app.Application
import android.graphics.Typeface
import android.widget.RemoteViews
import app.widget.WidgetUtils
import dimens.DimenUtils
import io.belvinor.android.box.R

class WidgetTextBitmapBinder(
    private val time: String?,
    private val application: Application,
    private val typeface: Typeface?,
): (RemoteViews, Int, String) -> Unit {
    override fun invoke(remoteViews: RemoteViews, color: Int, widgetType: String) {
        remoteViews.setImageViewBitmap(
            R.id.native_clock_id_text,
            WidgetUtils.createShadowTextBitmap(
                application,
                if (widgetType == "standByWave") time!!.replace(":", "\n") else time!!,
                DimenUtils.dpToPxF(application, 28),
                color,
                typeface,
                null,
            )
        )
    }
}
