/*
 * Hands the views and image path to the widget's updateImage method.
 */
package app.widget.music

import android.widget.RemoteViews
import io.belvinor.android.box.widget.music.IpodMusic4x2Widget

suspend fun WidgetImageUpdate(widget: IpodMusic4x2Widget, views: RemoteViews, imagePath: String){
    widget.updateImage(views,imagePath)
}
