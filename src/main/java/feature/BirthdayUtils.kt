package feature

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import io.belvinor.android.box.ui.birth.LocalNotificationBroadcastReceiver
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The birthday notice's alarm. [update] arms the "birthday" broadcast of
 * LocalNotificationBroadcastReceiver for the user's next birthday (the stored "key_user_birth_time",
 * "yyyy-MM-dd"), at 8:00, the earliest hour the receiver's age notices use; the receiver calls it
 * again when the notice fires, so the alarm moves on a year. An empty or unreadable date cancels it.
 */
object BirthdayUtils {

    private const val REQUEST_CODE = 11

    @JvmStatic
    fun update(context: Context, birthTime: String) {
        val intent = Intent(context, LocalNotificationBroadcastReceiver::class.java).setAction("birthday")
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            REQUEST_CODE,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val birthDate = runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(birthTime) }.getOrNull()
        if (birthDate == null) {
            alarmManager.cancel(pendingIntent)
            return
        }
        val birth = Calendar.getInstance().apply { time = birthDate }
        val now = Calendar.getInstance()
        val next = Calendar.getInstance().apply {
            clear()
            set(now.get(Calendar.YEAR), birth.get(Calendar.MONTH), 1, 8, 0, 0)
            // 29 February falls on the 28th in other years.
            set(Calendar.DAY_OF_MONTH, minOf(birth.get(Calendar.DAY_OF_MONTH), getActualMaximum(Calendar.DAY_OF_MONTH)))
        }
        if (!next.after(now)) {
            next.set(Calendar.DAY_OF_MONTH, 1)
            next.add(Calendar.YEAR, 1)
            next.set(Calendar.DAY_OF_MONTH, minOf(birth.get(Calendar.DAY_OF_MONTH), next.getActualMaximum(Calendar.DAY_OF_MONTH)))
        }
        alarmManager.set(AlarmManager.RTC_WAKEUP, next.timeInMillis, pendingIntent)
    }
}
