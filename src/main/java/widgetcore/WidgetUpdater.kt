package widgetcore

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import app.sentry.AppContextHolder

/**
 * Keeps the placed common widgets refreshing while the app is not running: the common providers
 * call [scheduleWidgetUpdate] from onUpdate.
 */
object WidgetUpdater {

    /** The action the common providers answer by loading and rendering each placed id again. */
    private const val ACTION_UPDATE = "io.belvinor.android.box.widget.UPDATE"

    /**
     * Sets an inexact repeating alarm (every half hour, device awake or not) that sends
     * [ACTION_UPDATE] to this app's providers. Setting it again replaces the earlier alarm, so
     * each onUpdate leaves a single schedule.
     */
    @JvmStatic
    fun scheduleWidgetUpdate() {
        val context: Context = AppContextHolder.context
        val intent = Intent(ACTION_UPDATE).setPackage(context.packageName)
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.setInexactRepeating(
            AlarmManager.ELAPSED_REALTIME,
            SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_HALF_HOUR,
            AlarmManager.INTERVAL_HALF_HOUR,
            pendingIntent,
        )
    }
}
