package app.actions.lambda

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.explore3.ActivityLauncher
import app.icons.AppIconUtils
import app.notification.ChannelHelper
import app.util.ResourceHelper
import analytics.actions.AnalyticsEvents
import app.viewbinding.DebugPanelBinding
import com.rennotix.condom.ReminderChannels
import io.belvinor.android.box.R
import io.belvinor.android.box.main.AgreementActivity

/**
 * Click handler for the debug panel; case picks the action: 0 opens the typed path, 1 resets and
 * sets up app icons, anything else posts a test notification.
 */
class NotificationLinkClickAction(private val fragment: PathPickerFragment, private val binding: DebugPanelBinding, private val case: Int) :
  Function1<View, Unit> {
  override fun invoke(view: View) {
    when (case) {
      0 ->
        ActivityLauncher.launchPath(
          fragment.hostContext(),
          binding.inputPrimary.text.toString()
        )

      1 -> {
        ResourceHelper.post(null, ProviderLambda(0))
        AppIconUtils.setup(fragment.requireActivity(), false, GenshinClickHandler(binding, 1))
      }

      // 创建通知
      else -> {
        val path = binding.inputPrimary.text.toString()
        // Notification channels exist only from API 26, so older devices skip channel setup and
        // post directly.
        if (Build.VERSION.SDK_INT >= 26) {
          androidx.core.view.accessibility.Api26Classes.notificationChannel()
          val channel = ChannelHelper.createChannel(
            fragment.requireContext().getString(R.string.message_channel)
          )
          ReminderChannels.showBadge(channel)
          ChannelHelper.applyStyle(channel)
          ChannelHelper.applyAlerts(channel)
          ChannelHelper.applyVisibility(channel)
          ContextCompat.getSystemService(fragment.requireContext(), NotificationManager::class.java)
            ?.createNotificationChannel(channel)
        }
        // The typed path travels as the "url" extra, so AgreementActivity opens whatever was
        // entered.
        val intent = Intent(fragment.requireContext(), AgreementActivity::class.java).also {
          it.putExtra("url", path)
        }

        // Using the path's hash as request code gives each distinct path its own PendingIntent;
        // FLAG_UPDATE_CURRENT refreshes extras when the same path repeats, and FLAG_IMMUTABLE is
        // required for API 31 and up.
        val contentPendingIntent =
          PendingIntent.getActivity(
            fragment.requireContext(),
            path.hashCode(),
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
          )
        // The builder uses the fixed channel id "debug-notification"; on API 26 and up it only
        // shows if a channel with that id exists.
        val notification = NotificationCompat
          .Builder(fragment.requireContext(), "debug-notification")
          .setSmallIcon(R.drawable.jbox_block_h5)
          .setContentTitle("手动通知")
          .setContentText("点击跳转")
          .setContentIntent(contentPendingIntent)
          .setLocalOnly(true)
          .setAutoCancel(true)
          .setPriority(NotificationCompat.PRIORITY_HIGH)
          .setCategory(NotificationCompat.CATEGORY_MESSAGE)
          .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
          .setOngoing(false)
          .setShowWhen(false)
          .build()
        AnalyticsEvents.trackNotiCreate("手动通知")
        // A constant notification id of 1 means each new test notification replaces the previous
        // one instead of stacking.
        NotificationManagerCompat.from(fragment.requireContext())
          .notify(1, notification)
      }
    }
  }
}
