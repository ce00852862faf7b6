/*
 * Fills a RemoteViews for the work-money widget according to mode, using the owner for strings and
 * earnedMoney. Modes 0 to 2 show the setting illustration with one of three prompts and an empty,
 * tiny amount text; mode 3 shows a prefixed boss name; any other mode shows the rest illustration
 * with the earned amount. Only the given views are changed, and the caller must push them to the
 * widget.
 */
package app.widget.action

import android.widget.RemoteViews
import app.explore3.AppPrefs
import app.language.ui.LocaleUtils
import io.belvinor.android.box.R
import android.util.TypedValue
import android.view.View

// Fills the widget's icon and texts for the given display mode.
class WidgetStateUpdater(
    val owner: WorkWidgetController,
    val mode: Int
) : (RemoteViews) -> Unit {
    override fun invoke(remoteViews: RemoteViews) {
        when (mode) {
            // Setting the empty amount text to 2dip keeps it from taking visible space in these
            // prompt modes.
            0 -> {
                remoteViews.setImageViewResource(2131362526, R.drawable.ill_widget_fish_money_setting)
                remoteViews.setTextViewText(2131364235, owner.service.getString(2131888436))
                remoteViews.setTextViewText(R.id.widget_text, "")
                remoteViews.setTextViewTextSize(R.id.widget_text, TypedValue.COMPLEX_UNIT_DIP, 2.0f)
            }
            1 -> {
                remoteViews.setImageViewResource(2131362526, R.drawable.ill_widget_fish_money_setting)
                remoteViews.setTextViewText(2131364235, owner.service.getString(2131888450))
                remoteViews.setTextViewText(R.id.widget_text, "")
                remoteViews.setTextViewTextSize(R.id.widget_text, TypedValue.COMPLEX_UNIT_DIP, 2.0f)
            }
            2 -> {
                remoteViews.setImageViewResource(2131362526, R.drawable.ill_widget_fish_money_setting)
                remoteViews.setTextViewText(2131364235, owner.service.getString(2131888437))
                remoteViews.setTextViewText(R.id.widget_text, "")
                remoteViews.setTextViewTextSize(R.id.widget_text, TypedValue.COMPLEX_UNIT_DIP, 2.0f)
            }
            // Leaves the image as it is and makes widget_text visible without changing its
            // content. The title is the prefix joined directly to the boss name, with a
            // locale-based fallback name.
            3 -> {
                val wxPrefix = owner.service.getString(2131888445)
                val bossFallback = if (LocaleUtils.isChineseLocale()) "老板" else "Boss"
                val bossName = AppPrefs.getPref(bossFallback, "key_fish_work_money_boss_name")
                remoteViews.setTextViewText(2131364235, "$wxPrefix$bossName")
                remoteViews.setTextViewTextSize(R.id.widget_text, TypedValue.COMPLEX_UNIT_DIP, 18.0f)
                remoteViews.setViewVisibility(R.id.widget_text, View.VISIBLE)
            }
            else -> {
                remoteViews.setImageViewResource(2131362526, R.drawable.ill_widget_fish_money_rest)
                remoteViews.setTextViewText(2131364235, owner.service.getString(2131888447))
                // %.3f formats with the default locale, so 12.5 shows as "￥12.500", or with a
                // comma in locales that use one.
                val money = String.format("%.3f", owner.earnedMoney)
                remoteViews.setTextViewText(R.id.widget_text, "\uFFE5$money")
                remoteViews.setTextViewTextSize(R.id.widget_text, TypedValue.COMPLEX_UNIT_DIP, 18.0f)
            }
        }
    }
}
