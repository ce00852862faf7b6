package io.belvinor.android.box.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import app.compose.components.shouldShowRewardAd
import core.logD
import platform.compat.ResourceHelper
import app.db.migration.WidgetRepository
import auth.HttpFacade
import app.user.UserSession
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.explore3.DeviceUtils
import com.ralrero.widgetbox.proto.WidgetSizeType

/**
 * Runs when a widget pin request reports back; records the pinned widget with its data row, and
 * first opens the purchase page for non-VIP users when the pin asked for a tutorial.
 */
class WidgetPinnedReceiver : BroadcastReceiver() {
  override fun onReceive(
    context: Context?,
    intent: Intent?
  ) {
    logD { "pin widget success" }
    if (context == null || intent == null) return
    val widgetId = intent.getIntExtra("appWidgetId", -1)
    // -1 is the fallback for a missing widget id; nothing is shown without one.
    if (widgetId == -1) return
    // On MIUI neither the purchase page nor the preview is shown.
    if (DeviceUtils.isMiuiUi()) return
    val widgetType = intent.getStringExtra("WIDGET_TYPE") ?: return

    val widgetDataId = intent.getIntExtra("WIDGET_DATA_ID", 0)
    val widgetFamily = intent.getStringExtra("WIDGET_FAMILY").orEmpty()
    val needShowTutorial = intent.getBooleanExtra("WIDGET_SHOW_TUTORIAL", false)
    if (needShowTutorial) {
      logD { "$widgetFamily widget pin tutorial" }

      val accountInfo = UserSession.instance
      // VIP needs the WeChat login flag plus both tokens, so isVip is false whenever isWxLoggedIn
      // is false.
      val isWxLoggedIn = AppPrefs.get(false, "key_user_wechat_is_login") &&
        ResourceHelper.currentAccount() != null && HttpFacade.getInstance().authToken.isNotEmpty()
      val isVip = isWxLoggedIn && accountInfo.currentUser?.isVip == true &&
        HttpFacade.getInstance().authToken.isNotEmpty() && ResourceHelper.currentAccount() != null
      val canShowReward = shouldShowRewardAd()
      if (!isVip && canShowReward) {
        // Any family other than "small" or "medium", including a missing one, maps to LARGE.
        val placement = when (widgetFamily) {
          "small" -> WidgetSizeType.SMALL
          "medium" -> WidgetSizeType.MIDDLE
          else -> WidgetSizeType.LARGE
        }
        ActivityLauncher.openVipPurchasePage(
          context, bundleOf(
            "widget_size_type" to placement,
            "widget_track_style" to widgetType
          )
        )
      }
    }
    // The pinned widget is recorded with its data row (as the setting pages record theirs), whether
    // or not the purchase page was opened.
    WidgetRepository.getInstance().recordWidget(
      widgetType,
      widgetFamily,
      widgetId,
      widgetDataId,
      false
    )
  }
}
