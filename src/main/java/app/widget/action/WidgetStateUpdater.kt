package app.widget.action

import android.widget.RemoteViews
import app.explore3.AppPrefs
import app.language.ui.LocaleUtils

// Fills the widget's icon and texts for the given display mode.
class WidgetStateUpdater(
    val owner: WorkWidgetController,
    val mode: Int
) : (RemoteViews) -> Unit {
    override fun invoke(remoteViews: RemoteViews) {
        // Modes 0 to 2 differ only in the title string; each clears the secondary text and shrinks
        // it to 2 so it takes almost no space.
        when (mode) {
            0 -> {
                remoteViews.setImageViewResource(2131362526, 2131232993)
                remoteViews.setTextViewText(2131364235, owner.service.getString(2131888436))
                remoteViews.setTextViewText(2131363984, "")
                remoteViews.setTextViewTextSize(2131363984, 1, 2.0f)
            }
            1 -> {
                remoteViews.setImageViewResource(2131362526, 2131232993)
                remoteViews.setTextViewText(2131364235, owner.service.getString(2131888450))
                remoteViews.setTextViewText(2131363984, "")
                remoteViews.setTextViewTextSize(2131363984, 1, 2.0f)
            }
            2 -> {
                remoteViews.setImageViewResource(2131362526, 2131232993)
                remoteViews.setTextViewText(2131364235, owner.service.getString(2131888437))
                remoteViews.setTextViewText(2131363984, "")
                remoteViews.setTextViewTextSize(2131363984, 1, 2.0f)
            }
            3 -> {
                val wxPrefix = owner.service.getString(2131888445)
                val bossFallback = if (LocaleUtils.isChineseLocale()) "老板" else "Boss"
                // The stored boss name wins; the locale-dependent fallback is used only when none
                // is saved.
                val bossName = AppPrefs.getPref(bossFallback, "key_fish_work_money_boss_name")
                remoteViews.setTextViewText(2131364235, "$wxPrefix$bossName")
                // Mode 3 leaves the icon unchanged and forces the secondary text visible at 18.
                remoteViews.setTextViewTextSize(2131363984, 1, 18.0f)
                remoteViews.setViewVisibility(2131363984, 0)
            }
            else -> {
                remoteViews.setImageViewResource(2131362526, 2131232992)
                remoteViews.setTextViewText(2131364235, owner.service.getString(2131888447))
                // Three decimals, so 12.5 shows as "12.500" after the yuan sign.
                val money = String.format("%.3f", owner.earnedMoney)
                remoteViews.setTextViewText(2131363984, "\uFFE5$money")
                remoteViews.setTextViewTextSize(2131363984, 1, 18.0f)
            }
        }
    }
}
