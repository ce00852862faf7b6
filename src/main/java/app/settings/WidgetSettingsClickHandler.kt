/*
 * Handles clicks on the work countdown settings screen that WorkCountdownFragment shows, and kind
 * picks which action runs. Kinds 0 to 2 clear stored countdown times, then stop widget updates and
 * redraw the widgets. Kinds 3 and 4 open a CustomDialogView input dialog, and its OK button passes
 * the input on to a WorkTimeCallback. All the other kinds read an hour and minute from
 * SettingsHolder and open holder.showTimePicker with a WorkTimeCallback. The number given to
 * WorkTimeCallback differs per branch, and that number is what separates one saved setting from
 * another.
 */
package app.settings

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.dialog.ConfirmClickListenerImpl
import common.CoroutineUtils.Companion.setSpanText
import app.explore3.AppPrefs
import app.explore3.DialogCancelListener as CancelClickListener
import app.explore3.DialogFactory
import app.viewbinding.PreferenceListBinding
import app.rallanex.SettingsHolder
import app.settings.WorkCountdownFragment
import app.settings.WorkTimeCallback as SettingsChangeListener
import app.settings.CountdownSpanFormatter as TimeChangeListener
import app.widget9.WidgetManager
import io.belvinor.android.box.base.CustomDialogView
import io.belvinor.android.box.widget.domain.MiuiWidgetService

class WidgetSettingsClickHandler(
    val holder: WorkCountdownFragment,
    val binding: PreferenceListBinding,
    val kind: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val zero: Int = 0
                // The start title is redrawn through CountdownSpanFormatter with hour 0, minute 0
                // and kind 2; the end title below uses kind 1.
                binding.tvStartTitle.setSpanText(TimeChangeListener(holder, 0x0, 0x0, 2))
                // Both the in-memory SettingsHolder values and the MMKV keys are zeroed, so the
                // cleared start and end times hold in memory and in storage alike.
                SettingsHolder.startHour.set(zero)
                SettingsHolder.startMinute.set(zero)
                AppPrefs.getMmkv().encode("key_fish_work_countdown_start_hour", 0)
                AppPrefs.getMmkv().encode("key_fish_work_countdown_start_minute", 0)
                binding.tvEndTitle.setSpanText(TimeChangeListener(holder, 0x0, 0x0, 1))
                SettingsHolder.endHour.set(zero)
                SettingsHolder.endMinute.set(zero)
                AppPrefs.getMmkv().encode("key_fish_work_countdown_end_hour", 0)
                AppPrefs.getMmkv().encode("key_fish_work_countdown_end_minute", 0)
                // The lunch and dinner countdowns are cleared by the fragment itself, using the
                // same binding.
                holder.resetLunchCountdown(binding)
                holder.resetDinnerCountdown(binding)
                // Kinds 0, 1 and 2 all end with these three steps in this order: cancel activity
                // updates, stop MiuiWidgetService, then update the widgets. On Android,
                // stopService on a service that is not running just returns false.
                WidgetManager.cancelActivityUpdate(holder.getRootContext())
                holder.getRootContext().stopService(
                    Intent(
                        holder.getRootContext(),
                        MiuiWidgetService::class.java
                    )
                )
                WidgetManager.updateWidgets(holder.getRootContext())
            }

            // Clears only the lunch countdown, then does the same stop-and-redraw steps as kind 0.
            1 -> {
                holder.resetLunchCountdown(binding)
                WidgetManager.cancelActivityUpdate(holder.getRootContext())
                holder.getRootContext().stopService(
                    Intent(
                        holder.getRootContext(),
                        MiuiWidgetService::class.java
                    )
                )
                WidgetManager.updateWidgets(holder.getRootContext())
            }

            // Clears only the dinner countdown, followed by the same stop-and-redraw steps.
            2 -> {
                holder.resetDinnerCountdown(binding)
                WidgetManager.cancelActivityUpdate(holder.getRootContext())
                holder.getRootContext().stopService(
                    Intent(
                        holder.getRootContext(),
                        MiuiWidgetService::class.java
                    )
                )
                WidgetManager.updateWidgets(holder.getRootContext())
            }

            // Builds a text input dialog prefilled with SettingsHolder.inputText. The cast throws
            // if the stored value is null or is not a String.
            3 -> {
                val parentCtx: Context = holder.getRootContext()
                var customTitle: String = holder.getString(2131886751)
                var customContent: String = holder.getString(2131886752)
                var inputHint: String = holder.getString(2131886750)
                var inputText: String = SettingsHolder.inputText.get() as String
                // Dialog confirm actions put the binding first in WorkTimeCallback, while the
                // time-picker branches put the holder first.
                var confirmAction = SettingsChangeListener(binding, holder, 6)
                var customView: CustomDialogView = CustomDialogView(parentCtx)
                customView.setupInput(inputHint, inputText)
                customView.setDialogText(customTitle, customContent, false)
                // The cancel and OK listeners built next both receive this same AlertDialog
                // instance.
                var alertDialog: AlertDialog = DialogFactory.createAlertDialog(parentCtx, customView, null, 0, 30)
                // Kind 3 uses code 1 for both the cancel and the OK listener; kind 4 below uses 3
                // and 2.
                customView.onBtnCancelClick = CancelClickListener(parentCtx, alertDialog, 1)
                customView.onBtnOkClick = ConfirmClickListenerImpl(parentCtx, alertDialog, 1, confirmAction)
            }
            // Same dialog flow as kind 3, but prefilled with ratioValue shown as a float string; a
            // stored 2 goes through toFloat and becomes "2.0".
            4 -> {
                val parentCtx: Context = holder.getRootContext()
                var customTitle: String = holder.getString(2131886806)
                var customContent: String = holder.getString(2131886925)
                var inputHint: String = holder.getString(2131886805)
                var inputText: String = (SettingsHolder.ratioValue.get() as Number).toFloat().toString()
                // WorkTimeCallback code 1 receives the confirmed ratio text.
                var confirmAction = SettingsChangeListener(binding, holder, 1)
                var customView: CustomDialogView = CustomDialogView(parentCtx)
                customView.setupInput(inputHint, inputText)
                customView.setDialogText(customTitle, customContent, false)
                var alertDialog: AlertDialog = DialogFactory.createAlertDialog(parentCtx, customView, null, 0, 30)
                customView.onBtnCancelClick = CancelClickListener(parentCtx, alertDialog, 3)
                customView.onBtnOkClick = ConfirmClickListenerImpl(parentCtx, alertDialog, 2, confirmAction)
            }
            5 -> {
                // Any stored Number is accepted and truncated by toInt, so a stored 9.7 becomes 9.
                // The start and end branches do not check for -1.
                val st: Int = (SettingsHolder.startHour.get() as Number).toInt()
                val startMinute: Int =
                    (SettingsHolder.startMinute.get() as Number).toInt()
                // The picker opens at the stored start time, and WorkTimeCallback code 0 handles
                // the time the user picks.
                holder.showTimePicker(st, startMinute, SettingsChangeListener(holder, binding, 0))
            }

            6 -> {
                val et: Int = (SettingsHolder.endHour.get() as Number).toInt()
                val endMinute: Int =
                    (SettingsHolder.endMinute.get() as Number).toInt()
                // The picker opens at the stored end time and reports back through code 7.
                holder.showTimePicker(et, endMinute, SettingsChangeListener(holder, binding, 7))
            }

            7 -> {
                var h: Int = (SettingsHolder.dinnerHour.get() as Number).toInt()
                var m: Int =
                    (SettingsHolder.dinnerMinute.get() as Number).toInt()
                // Each part is checked on its own: a stored -1 becomes 0 before the picker opens,
                // so (-1, 30) opens at 0:30 and (18, -1) opens at 18:00.
                if (h == -1) h = 0
                if (m == -1) m = 0
                // The dinner time is reported back through code 5.
                holder.showTimePicker(h, m, SettingsChangeListener(holder, binding, 5))
            }

            8 -> {
                var h: Int = (SettingsHolder.lunchHour.get() as Number).toInt()
                var m: Int =
                    (SettingsHolder.lunchMinute.get() as Number).toInt()
                if (h == -1) h = 0
                if (m == -1) m = 0
                // The lunch time goes back through code 3, after the same -1 to 0 mapping.
                holder.showTimePicker(h, m, SettingsChangeListener(holder, binding, 3))
            }

            9 -> {
                var h: Int = (SettingsHolder.extraHour.get() as Number).toInt()
                var m: Int =
                    (SettingsHolder.extraMinute.get() as Number).toInt()
                if (h == -1) h = 0
                if (m == -1) m = 0
                // The extra time goes back through code 4.
                holder.showTimePicker(h, m, SettingsChangeListener(holder, binding, 4))
            }

            else -> {
                // Any kind above 9 or below 0 lands here and edits the other time, which goes back
                // through code 2.
                var h: Int = (SettingsHolder.otherHour.get() as Number).toInt()
                var m: Int =
                    (SettingsHolder.otherMinute.get() as Number).toInt()
                if (h == -1) h = 0
                if (m == -1) m = 0
                holder.showTimePicker(h, m, SettingsChangeListener(holder, binding, 2))
            }
        }
    }

}
