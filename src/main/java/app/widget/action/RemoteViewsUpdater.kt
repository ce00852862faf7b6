/*
 * Applies one of four title, size, loading-bar and icon setups to a RemoteViews passed in as an
 * untyped argument, selected by stateIndex. For states 0 to 2 it also copies the title text into
 * owner.label. Callers hand it to code that expects Function1<Any?, Any?>, and the argument must
 * be a RemoteViews or the cast throws.
 */
package app.widget.action

import android.view.View
import android.widget.RemoteViews
import io.belvinor.android.box.R
import android.util.TypedValue

// 构造一个函数，将RemoteViews中的子视图显示状态，进行更新
class RemoteViewsUpdater(private val owner: TeldeMexCountdownController, private val stateIndex: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val remoteViews = ((p1)) as RemoteViews
        when (
            stateIndex
        ) {
            // State 0 shows the absent-from-work title at 16dp with the loading bar hidden, and
            // restores the icons through owner.setDefaultIcons().
            0 -> {
                remoteViews.setTextViewText(R.id.main_title_text, owner.service.getString(R.string.set_absent_from_work_status))
                owner.label = owner.service.getString(R.string.set_absent_from_work_status)
                remoteViews.setTextViewTextSize(R.id.main_title_text, TypedValue.COMPLEX_UNIT_DIP, 16.0f)
                remoteViews.setViewVisibility(R.id.loading_progress_bar, View.GONE)
                owner.setDefaultIcons()
            }
            // State 1 handles the text like state 0, but it shows the loading bar and shrinks the
            // title to 12dp.
            1 -> {
                remoteViews.setTextViewText(R.id.main_title_text, owner.service.getString(R.string.going_to_work_state))
                owner.label = owner.service.getString(R.string.going_to_work_state)
                owner.setDefaultIcons()
                remoteViews.setViewVisibility(R.id.loading_progress_bar, View.VISIBLE)
                remoteViews.setTextViewTextSize(R.id.main_title_text, TypedValue.COMPLEX_UNIT_DIP, 12.0f)
            }
            // State 2 sets all six ww_icon views to the same blank-check drawable instead of
            // calling setDefaultIcons.
            2 -> {
                remoteViews.setTextViewText(R.id.main_title_text, owner.service.getString(R.string.walking_away_from_work_state))
                owner.label = owner.service.getString(R.string.walking_away_from_work_state)
                remoteViews.setImageViewResource(R.id.ww_icon_current, R.drawable.ic_round_blank_check_48)
                remoteViews.setImageViewResource(R.id.ww_icon_first, R.drawable.ic_round_blank_check_48)
                remoteViews.setImageViewResource(R.id.ww_icon_second, R.drawable.ic_round_blank_check_48)
                remoteViews.setImageViewResource(R.id.ww_icon_current_day, R.drawable.ic_round_blank_check_48)
                remoteViews.setImageViewResource(R.id.ww_icon_third, R.drawable.ic_round_blank_check_48)
                remoteViews.setImageViewResource(R.id.ww_icon_additional, R.drawable.ic_round_blank_check_48)
                remoteViews.setViewVisibility(R.id.loading_progress_bar, View.VISIBLE)
                remoteViews.setTextViewTextSize(R.id.main_title_text, TypedValue.COMPLEX_UNIT_DIP, 12.0f)
            }
            else -> {
                // Any other index only changes the title text. Size, loading-bar visibility, icons
                // and owner.label keep whatever the previous update left.
                var sElapsed = owner.service.getString(R.string.set_break)
                remoteViews.setTextViewText(R.id.main_title_text, sElapsed)
            }
        }
        // Returns Unit only to satisfy the Function1<Any?, Any?> signature; no caller gets a
        // meaningful result.
        return Unit
    }

}
