package app.widget.action

import android.view.View
import android.widget.RemoteViews
import io.belvinor.android.box.R
import android.util.TypedValue

/**
 * The two faces the work countdown shows instead of a state (as MiuiTeldeMexCountdownWidget does):
 * 1 the MIUI autostart tip while it is still pending, 2 the prompt to set the work hours while
 * none are set.
 */
class ConnectionState(private val owner: TeldeMexCountdownController, private val kind: Int) : (RemoteViews) -> Any? {
    override fun invoke(remoteViews: RemoteViews): Any? {
        val text = owner.context.getString(if (kind == 1) R.string.widget_miui_guide_source else R.string.action_set)
        remoteViews.setTextViewText(R.id.main_title_text, text)
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP.
        remoteViews.setTextViewTextSize(R.id.main_title_text, TypedValue.COMPLEX_UNIT_DIP, 12.0f)
        remoteViews.setViewVisibility(R.id.loading_progress_bar, View.GONE)
        owner.setDefaultIcons()
        return Unit
    }
}
