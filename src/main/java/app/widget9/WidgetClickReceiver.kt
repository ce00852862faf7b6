package app.widget9

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * The receive path of a widget click on a launcher that is not trusted to start the app's pages
 * itself (BaseWidget.setClickAction with isTrusted = false, e.g. the weather widgets on MIUI): the
 * click comes here as a broadcast carrying the page's intent under [EXTRA_TARGET], and the app
 * starts the page in a new task.
 */
class WidgetClickReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        @Suppress("DEPRECATION")
        val target = intent.getParcelableExtra<Intent>(EXTRA_TARGET) ?: return
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(target)
    }

    companion object {
        const val EXTRA_TARGET = "widget_click_target"
    }
}
