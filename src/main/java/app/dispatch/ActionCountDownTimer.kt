/*
 * Runs many unrelated countdowns through one CountDownTimer subclass. Each instance stores an
 * integer type and a target object, and onTick and onFinish switch on that type, cast the target
 * to the class that branch expects and update it. The constructors differ only in total duration
 * and tick interval. Types 0, 2 and 9 and the fallback branch start a timer held by the target
 * when they finish, so those countdowns can repeat. The other types show the remaining time as
 * text or widget digits, or pass it on through callbacks. A type paired with the wrong target
 * fails with a ClassCastException at its first tick.
 */
package app.dispatch

import android.content.ComponentName
import android.content.Intent
import android.os.CountDownTimer
import android.widget.RemoteViews
import android.widget.TextView
import app.ads.DialogProviderFactory
import app.album.LoginFragment
import app.callback2.AppCallbackAdapter
import lyric.LyricLine
import app.explore3.AppPrefs
import app.explore3.formatMinutesSeconds as formatDurationMinutes
import app.teldemex.ScreenTimeTracker
import app.teldemex.TrackerAction
import app.teldemex.WorkStateTimer
import app.island.ZenteNixController
import app.island.LyricFetcher
import lyric.LyricDebugTextSupplier
import app.actions.ProgressLogAction
import app.music.ui.MusicDetailFragment
import app.theme2.ValueFactory
import app.viewbinding.DialogViewBinding
import app.viewbinding.FormEditBinding
import app.viewbinding.MusicPlayerBinding2
import app.widget.action.TeldeMexCountdownController
import app.widget.action.WidgetActionRunner
import app.widget.action.WorkWidgetController as WidgetBranchController
import app.widget.action.WidgetTimerSupplier
import app.widget.lifecycle.WidgetUpdater
import app.widget.updater.UpdaterList
import callbacks.TickCallback
import com.google.android.gms.common.api.internal.AggregateLandingViewModel
import helpers.ResourceHelper
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.dialog.BindPhoneDialogView
import io.belvinor.android.box.view.MusicLyricView
import io.belvinor.android.box.widget.MiuiTeldeMexCountdownWidgetProvider
import timing.ActivityTimer
import java.util.TreeMap

class ActionCountDownTimer : CountDownTimer {
    /**
     * Selects the branch in onTick and onFinish. Values 0 to 11 have their own cases, and any
     * other value falls through to the ActivityTimer branch.
     */
    val type: Int
    /**
     * Cast on every callback to whatever class the type's branch expects, so type and target must
     * be chosen together.
     */
    val target: Any

    constructor(type: Int, target: Any, millisInFuture: Long, countDownInterval: Long) :
            super(millisInFuture, countDownInterval) {
        this.type = type
        this.target = target
    }

    /**
     * Ticks once per second for the given duration, with the arguments in a different order from
     * the four-argument constructor.
     */
    constructor(type: Int, millisInFuture: Long, target: Any) :
            super(millisInFuture, 1000L) {
        this.type = type
        this.target = target
    }

    /**
     * Runs for one hour and ticks every second.
     */
    constructor(target: Any, type: Int) :
            super(3600000L, 1000L) {
        this.type = type
        this.target = target
    }

    /**
     * Runs for 24 hours and ticks every 250 ms. The Boolean only selects this overload and is not
     * stored.
     */
    constructor(target: Any, type: Int, value: Boolean) :
            super(86400000L, 250L) {
        this.type = type
        this.target = target
    }

    /**
     * Runs for one minute and ticks every second. The Byte only selects this overload.
     */
    constructor(target: Any, type: Int, value: Byte) :
            super(60000L, 1000L) {
        this.type = type
        this.target = target
    }

    /**
     * Runs for 24 hours and ticks every second. The Char only selects this overload.
     */
    constructor(target: Any, type: Int, value: Char) :
            super(86400000L, 1000L) {
        this.type = type
        this.target = target
    }

    /**
     * Always uses type 5 and ticks every 20 ms, which is fine enough for the hundredths shown by
     * that branch.
     */
    constructor(millisInFuture: Long, target: DialogViewBinding) :
            super(millisInFuture, 20L) {
        this.type = 5
        this.target = target
    }

    private fun reserved() {}

    override fun onTick(millisUntilFinished: Long) {
        val target = this.target
        when (this.type) {
            0 -> {
                val viewModel = target as AggregateLandingViewModel
                (viewModel.action as TickCallback).invoke()
            }
            1 -> {
                val controller = target as ZenteNixController
                // Adds a fixed 1000 ms per tick instead of reading the clock, so the elapsed time
                // matches real time only when ticks are one second apart. It keeps counting while
                // collapsed, and the display catches up when the controller expands.
                controller.elapsedTime += 1000L
                val elapsed = controller.elapsedTime
                if (controller.isExpanded) {
                    controller.updateProgress(elapsed)
                }
            }
            2 -> {
                val fetcher = target as LyricFetcher
                // Steps the playback position by a fixed 250 ms per tick. It stays in step with
                // the music only if the timer ticks every 250 ms.
                val time = fetcher.musicPosition + 250L
                fetcher.musicPosition = time
                LyricFetcher.savedPosition = time
                val listener = fetcher.lyricListener
                if (listener != null) {
                    val data = listener.extra as AppCallbackAdapter?
                    val text = data?.labelForValue(time)?.trim()?.toString() ?: ""
                    // Lines that contain this fixed marker text are never broadcast.
                    if (!text.contains("\u6b64\u6b4c\u66f2\u4e3a\u6ca1\u6709\u586b\u8bcd\u7684", false)) {
                        // artistName holds the last text sent, so repeated ticks on the same lyric
                        // line send nothing. It is updated only after a broadcast goes out.
                        if (fetcher.artistName != text) {
                            val ctx = fetcher.context
                            val intent = Intent()
                            intent.setAction("io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_MUSIC_LYRIC_CHANGED")
                            intent.putExtra("text", text)
                            // Setting the package limits the broadcast to receivers in this app.
                            intent.setPackage(ctx.packageName)
                            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                            ctx.sendBroadcast(intent)
                            fetcher.artistName = text
                        }
                    }
                }
            }
            3 -> {
                val fragment = target as LoginFragment
                if (fragment.isAdded) {
                    val text = fragment.getString(R.string.send_verify_code)
                    val binding = fragment.binding as FormEditBinding
                    // Integer division truncates, so 59 999 ms left shows as 59.
                    binding.labelOne.text = String.format(text, millisUntilFinished / 1000)
                }
            }
            4 -> {
                val dialog = target as BindPhoneDialogView
                if (dialog.isAttachedToWindow) {
                    val text = dialog.context.getString(R.string.send_verify_code)
                    (dialog.binding.btnVerifyCode as TextView).text =
                        String.format(text, millisUntilFinished / 1000)
                }
            }
            5 -> {
                val binding = target as DialogViewBinding
                // Example: 83 456 ms left gives minutes 1, seconds 23 and hundredths 45, which
                // formats as 01:23:45. Minutes wrap at 60, so time beyond an hour is not shown.
                val value = (millisUntilFinished / 3600000) % 24
                val minutes = (millisUntilFinished / 60000) % 60
                val seconds = (millisUntilFinished / 1000) % 60
                val hundredths = (millisUntilFinished % 1000) / 10
                // Shown as minutes:seconds:hundredths
                val formatted = String.format("%02d:%02d:%02d", minutes, seconds, hundredths)
                (binding.timeText as TextView).text = formatted
            }
            6 -> {
                ResourceHelper.runOnMain(null, DialogProviderFactory(11))

                val timer = target as WorkStateTimer<*>
                val day = 86400000L
                // Drops whole days before splitting. Example: 90 061 000 ms is one day plus 3 661
                // 000 ms, which gives hours 1, minutes 1 and seconds 1.
                val remainder = millisUntilFinished - (millisUntilFinished / day) * day
                val hoursPart = remainder / 3600000L
                val afterHours = remainder - hoursPart * 3600000L
                val minutesPart = afterHours / 60000L
                val afterMinutes = afterHours - minutesPart * 60000L
                val secondsPart = afterMinutes / 1000L
                val hours = hoursPart.toInt()
                val minutes = minutesPart.toInt()
                val seconds = secondsPart.toInt()
                if (timer.enabled) {
                    timer.updateDisplay(hours, minutes, seconds, timer.currentText)
                    timer.enabled = true
                }
                // Runs on every tick, whether or not the display was updated.
                timer.refreshState(false)
            }
            7 -> {
                val tracker = target as ScreenTimeTracker
                // Uses actions 7 and 8 while ticking. onFinish uses 5 and 6 for the same two
                // branches.
                tracker.branchOnWorkHours(TrackerAction(tracker, 7), TrackerAction(tracker, 8))
            }
            8 -> {
                val viewModel = target as MusicDetailFragment
                val elapsed = viewModel.lastPosition
                if (viewModel.isAdded) {
                    val binding = viewModel.binding as MusicPlayerBinding2
                    // Shows the position before this tick's increment, so the first tick shows the
                    // starting value.
                    binding.timeText.text = formatDurationMinutes(elapsed)
                    binding.durationText.text = formatDurationMinutes(viewModel.musicDuration)
                    // debug line of the tick (runOnMain is a debug log): the page and its position
                    ResourceHelper.runOnMain(null, ProgressLogAction(0, elapsed, viewModel))
                    // Progress is a percentage: 30 000 ms into a 120 000 ms track gives 25.
                    binding.progressBar.progress = ((viewModel.lastPosition.toFloat() / viewModel.musicDuration) * 100).toInt()
                }
                // Advances even when the fragment is not added, so the position keeps moving while
                // hidden.
                viewModel.lastPosition += 1000L
            }
            9 -> {
                val view = target as MusicLyricView
                // Steps the lyric clock by a fixed 250 ms per tick.
                val time = view.lyricTime + 250L
                view.lyricTime = time
                val listener = view.lyricListener
                if (listener != null) {
                    val data = listener.extra as AppCallbackAdapter?
                    val text = data?.labelForValue(time)?.trim()?.toString() ?: ""

                    // The lookup is keyed by line index: the entry at index is the line now shown,
                    // and the entry at index + 1 is the next line.
                    val map = data?.delegate as TreeMap<Int, Any?>?
                    val currentName = (map?.get(view.index) as LyricLine?)?.name?.trim()?.toString() ?: ""
                    val nextName = (map?.get(view.index + 1) as LyricLine?)?.name?.trim()?.toString() ?: ""

                    ResourceHelper.runOnMain(null, LyricDebugTextSupplier(view, text, currentName, nextName, 1))

                    // If the text at this time matches neither the current line nor the next one,
                    // playback has jumped, and the track is bound again to resync. Empty text, or
                    // text equal to the current line, changes nothing.
                    if (text.isNotEmpty() && text != currentName && text != nextName) {
                        ResourceHelper.runOnMain(null, ValueFactory(21))
                        if (data != null) {
                            MusicLyricView.bindTrack(view, data)
                        }
                    }
                    else if (text.isNotEmpty() && currentName != text && nextName == text) {
                        view.index++
                        val binding = view.binding
                        // lineShift modulo 4 picks which of the four views leads. Example: at 0
                        // the order is tvLrc4, tvLrc1, tvLrc2, tvLrc3, and after the increment it
                        // is tvLrc1 to tvLrc4.
                        when (view.lineShift % 4) {
                            0 -> view.rotateLines(binding.tvLrc4 as TextView, binding.tvLrc1, binding.tvLrc2 as TextView, binding.tvLrc3 as TextView)
                            1 -> view.rotateLines(binding.tvLrc1, binding.tvLrc2 as TextView, binding.tvLrc3 as TextView, binding.tvLrc4 as TextView)
                            2 -> view.rotateLines(binding.tvLrc2 as TextView, binding.tvLrc3 as TextView, binding.tvLrc4 as TextView, binding.tvLrc1)
                            3 -> view.rotateLines(binding.tvLrc3 as TextView, binding.tvLrc4 as TextView, binding.tvLrc1, binding.tvLrc2 as TextView)
                        }
                        view.lineShift++
                    }
                }
            }
            10 -> {
                val day = 86400000L
                // Same day-stripping split as type 6. Hours, minutes and seconds are then each
                // broken into two digits.
                val remainder = millisUntilFinished - (millisUntilFinished / day) * day
                val hoursPart = remainder / 3600000L
                val afterHours = remainder - hoursPart * 3600000L
                val minutesPart = afterHours / 60000L
                val afterMinutes = afterHours - minutesPart * 60000L
                val secondsPart = afterMinutes / 1000L
                val hours = hoursPart.toInt()
                val minutes = minutesPart.toInt()
                val seconds = secondsPart.toInt()

                val controller = target as TeldeMexCountdownController
                if (controller.enabled) {
                    controller.remoteViews = null
                    // A fresh RemoteViews is built on every tick, so each update carries only this
                    // tick's values.
                    val views = RemoteViews(controller.context.packageName, R.layout.layout_miui_fish_work_countdown_widget)
                    controller.remoteViews = views
                    views.setTextViewText(R.id.id_7f0a098b, controller.text)
                    // Each digit picks an icon. Example: 7 hours gives the icons for 0 (hours /
                    // 10) and 7 (hours % 10).
                    controller.remoteViews?.setImageViewResource(R.id.iv_fish_work_countdown_widget_second_row_1, TeldeMexCountdownController.getIconResource(hours / 10))
                    controller.remoteViews?.setImageViewResource(R.id.iv_fish_work_countdown_widget_second_row_2, TeldeMexCountdownController.getIconResource(hours % 10))
                    controller.remoteViews?.setImageViewResource(R.id.iv_fish_work_countdown_widget_third_row_1, TeldeMexCountdownController.getIconResource(minutes / 10))
                    controller.remoteViews?.setImageViewResource(R.id.iv_fish_work_countdown_widget_third_row_2, TeldeMexCountdownController.getIconResource(minutes % 10))
                    controller.remoteViews?.setImageViewResource(R.id.iv_fish_work_countdown_widget_fourth_row_1, TeldeMexCountdownController.getIconResource(seconds / 10))
                    controller.remoteViews?.setImageViewResource(R.id.iv_fish_work_countdown_widget_fourth_row_2, TeldeMexCountdownController.getIconResource(seconds % 10))
                    if (controller.remoteViews != null) {
                        // Updates every placed instance of this widget provider at once, changing
                        // only the views set above.
                        val widgetIds = controller.appWidgetManager.getAppWidgetIds(ComponentName(controller.context, MiuiTeldeMexCountdownWidgetProvider::class.java))
                        controller.appWidgetManager.partiallyUpdateAppWidget(widgetIds, controller.remoteViews)
                    }
                    controller.enabled = true
                }
                // Runs on every tick, whether or not the widget was redrawn.
                controller.updateState(false)
            }
            11 -> {
                val controller = target as WidgetBranchController
                // Uses runners 6 and 7 while ticking. onFinish uses 8 and 9.
                controller.dispatchWorkState({ WidgetActionRunner(controller, 6)() }, { WidgetActionRunner(controller, 7)() })
            }
            else -> {
                val timer = target as ActivityTimer
                val elapsed = timer.elapsed
                val store = timer.store as Lazy<*>
                // Reading the lazy value creates the updater list on first use. Only updaters
                // whose enable() returns true are refreshed.
                for (updater in (store.value as UpdaterList).updaters as List<WidgetUpdater>) {
                    if (updater.enable()) {
                        updater.onUpdate()
                    }
                }
            }
        }
    }

    private fun reservedAlt() {}

    override fun onFinish() {
        val target = this.target
        when (this.type) {
            0 -> {
                val viewModel = target as AggregateLandingViewModel
                (viewModel.countDownTimer as ActionCountDownTimer?)?.start()
            }
            // Type 1 needs no action when it finishes.
            1 -> {}
            2 -> {
                val fetcher = target as LyricFetcher
                // Starting the fetcher's timer again keeps the lyric clock running past this
                // timer's length.
                fetcher.countDownTimer?.start()
            }
            3 -> {
                (target as LoginFragment).resetSendCodeButton()
            }
            4 -> {
                val dialog = target as BindPhoneDialogView
                dialog.updateVerifyButton()
            }
            5 -> {
                val binding = target as DialogViewBinding
                (binding.timeText as TextView).text = "00:00:00"
                // Removing the stored start time at zero means a later countdown will not resume
                // from an expired start.
                AppPrefs.removePref("key_vip_exit_blocking_start_time")
            }
            6 -> {
                WorkStateTimer.refreshAsync(target as WorkStateTimer<*>)
            }
            7 -> {
                val tracker = target as ScreenTimeTracker
                tracker.branchOnWorkHours(TrackerAction(tracker, 5), TrackerAction(tracker, 6))
            }
            // Type 8 needs no action when it finishes.
            8 -> {}
            9 -> {
                val view = target as MusicLyricView
                val timer = view.countDownTimer
                // Starting the view's timer again keeps the lyric clock going. If the timer is
                // null, nothing restarts.
                timer?.start()
            }
            10 -> {
                val controller = target as TeldeMexCountdownController
                // Reloads the countdown from stored preferences. The supplier with mode 0 is
                // passed along for the controller to call.
                controller.refreshFromPrefs { WidgetTimerSupplier(controller, 0).invoke() }
            }
            11 -> {
                val controller = target as WidgetBranchController
                controller.dispatchWorkState({ WidgetActionRunner(controller, 8)() }, { WidgetActionRunner(controller, 9)() })
            }
            else -> {
                // Starts the timer held by the ActivityTimer. If it is null, nothing restarts.
                val currentTimer = (target as ActivityTimer).timer as CountDownTimer?
                currentTimer?.start()
            }
        }
    }

    companion object {
        const val TYPE_NONE = 0

        const val TYPE_ZERO = 0
    }
}
