package app.widget.remote

import android.content.Context
import android.widget.RemoteViews
import app.widget.data.MBTIWidgetDbData
import app.widget8.WidgetRenderData
import io.belvinor.android.box.R

/**
 * The MBTI widgets' face (CommonMBTI2x2Widget, CommonMBTI4x2Widget): the stored type's icon from
 * the dark or light set of [MbtiIconSets] (style 1 is dark) and the type's letters in its colour.
 * Nothing is drawn before a type is stored.
 */
class ClockWidgetUpdater(private val context: Context, private val isSmall: Boolean) {
    fun updateViews(views: RemoteViews, renderData: WidgetRenderData<MBTIWidgetDbData>) {
        val data = renderData.setting ?: return
        val icons = (if (data.style == 1) MbtiIconSets.iconsDark else MbtiIconSets.iconsLight) as Map<*, *>
        (icons[data.result] as Int?)?.let { views.setImageViewResource(R.id.content, it) }
        views.setTextViewText(R.id.text, data.result)
        ((MbtiIconSets.colors as Map<*, *>)[data.result] as Int?)?.let { views.setTextColor(R.id.text, it) }
    }
}
