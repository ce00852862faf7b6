@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.home

import android.media.MediaPlayer
import ads.reward.BoolLogSupplier
import app.velroza.VelroZaAction
import app.billing2.BillingException
import app.billing2.BillingManager
import app.billing2.EmitValueCoroutine
import com.android.billingclient.api.BillingResult
import app.birthday.WidgetViewModel
import app.desktop.viewmodel.AppSelectorViewModel
import app.theme2.ThemeInstallIconItem
import app.widget11.MessageProvider
import app.dispatch3.ShareMusicLogSupplier
import app.error.ThrowableWrapper
import app.explore3.AppPrefs
import app.explore3.ImageHelper
import app.logging.DateUtils
import app.sharemusic.MusicShareHelper
import app.sharemusic.ShareMusicPayload
import app.distance.GroupState
import app.fliptime.StandbyDigitalClockFragment
import app.standby.ui.WidgetState
import app.standby.ui.WidgetStateHolder
import app.trace.ResourceHelper
import app.ui.helpers2.DialogHelper
import app.upload2.WallpaperViewModel
import app.videotrim.PlaybackCompletion
import app.viewbinding.PagerIndicatorBinding
import app.viewbinding.ImageWithChildBinding
import app.wallpaper.WallpaperDetailFragment2
import app.widget.countdown.WidgetConfigViewModel
import app.widget5.RenleVelSettingViewModel
import app.widget7.DigitalClockRes
import zentenix.viewmodel.ExploreItemViewModel
import io.belvinor.android.box.service.NotificationMusicListenerService
import io.belvinor.android.box.ui.velroza.VelroZaPreviewActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

/**
 * Flow collector shared by several screens; [kind] selects what is done with
 * each emitted value and [target] is the object the value is applied to.
 */
class HomeStateCollector(
    private val target: Any,
    private val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Shares the detected track through [MusicShareHelper], unless the current
     * player is not supported and the override flags are not both set.
     */
    suspend fun handlePlayback(payload: ShareMusicPayload) {
        // Only a MusicShareHelper held in zenteNixState can share; any other value there
        // makes the cast below throw.
        val svc = target as NotificationMusicListenerService
        val bypassCheck = DialogHelper.bufferingSeen && DialogHelper.playingSeen
        ResourceHelper.log(BoolLogSupplier(bypassCheck, 1))
        ResourceHelper.logWithTag(null, MessageProvider(2))
        ResourceHelper.logWithTag(null, ShareMusicLogSupplier(payload, 0))
        ResourceHelper.logWithTag(null, ShareMusicLogSupplier(payload, 1))
        ResourceHelper.logWithTag(null, ShareMusicLogSupplier(payload, 2))
        ResourceHelper.logWithTag(null, ShareMusicLogSupplier(payload, 3))
        // A missing media controller or package name falls back to an empty string, which never
        // matches, so sharing then depends only on the two flags.
        val bypassPkgCheck = bypassCheck || (svc.mediaController?.packageName ?: "") == "com.heytap.music"
        // Unless both flags are set or the package matches, nothing is shared and the flags stay
        // as they are.
        if (!bypassPkgCheck) return
        ResourceHelper.log(MessageProvider(3))
        // Both flags are cleared before sharing, so one set of flags lets through only one share.
        DialogHelper.bufferingSeen = false
        DialogHelper.playingSeen = false
        (svc.zenteNixState.value as MusicShareHelper).shareMusic(
            payload.song,
            payload.artist,
            payload.cover,
            payload.shareRef,
            payload.duration,
        )
        ResourceHelper.logWithTag(null, MessageProvider(4))
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> { // selects the material pager page for a tab type
                val s = value as String
                val binding = target as PagerIndicatorBinding
                // Unknown tab types, including an empty string, fall back to page 0.
                val idx = when (s) {
                    "home_square_tab_type_theme" -> 2
                    "home_square_tab_type_wallpaper" -> 1
                    "home_square_tab_type_charging_animation" -> 5
                    "home_square_tab_type_audio_photo" -> 3
                    "home_square_tab_type_bluetooth_ear_pop" -> 4
                    else -> 0
                }
                binding.pager.setCurrentItem(idx)
            }
            1 -> handlePlayback(value as ShareMusicPayload)
            2 -> { // purchase update: restore on success, report failure otherwise
                val result = value as Pair<*, *>
                val manager = target as BillingManager
                val p = manager.reporter
                // The nested response code is the billing result's integer code; 0 restores
                // purchases, 1 is reported as a cancellation and every other code is wrapped with
                // its original response.
                val responseCode = (result.first as BillingResult).responseCode
                val purchases = result.second as List<*>?
                when (responseCode) {
                    // A null purchase list becomes an empty list, so a success always reaches
                    // restorePurchases.
                    0 -> manager.restorePurchases(purchases ?: emptyList<Any?>())
                    1 -> {
                        val eventResult = Result.failure<Any>(BillingException("purchase cancelled"))
                        p.scope.launch { EmitValueCoroutine(p, eventResult).run() }
                    }
                    else -> {
                        val ex = ThrowableWrapper(result.first)
                        val eventResult = Result.failure<Any>(ex)
                        p.scope.launch { EmitValueCoroutine(p, eventResult).run() }
                    }
                }
            }
            3 -> { // widget state with whether another reward ad may be loaded today
                val count = (value as Number).toInt()
                // The pref defaults are 0 for the load time and 10 for the shown count, so with no
                // saved values the flag is true, since 0 + 1 < 10.
                val loadTime = (AppPrefs.getPref(0, "key_widget_add_reward_ad_load_time_in_today") as Number).toInt()
                val adShownCount = (AppPrefs.getPref(10, "key_daily_widget_add_reward_ads_shown_count") as Number).toInt()
                // The flag is only true while the load time plus one is still below the shown
                // count; with 9 loads and 10 shown it is false.
                val visible = (loadTime + 1) < adShownCount
                val holder = target as WidgetStateHolder
                val vm = holder.adState
                // The compare-and-set loop retries until no other writer changed the state in
                // between, so the new WidgetState is never lost to a race.
                do {
                    val cur = vm.value
                    if (vm.compareAndSet(cur, WidgetState(count, visible))) break
                } while (true)
            }
            4 -> { // starts or stops audio playback for the previewed photo
                val isPlaying = value as Boolean
                if (isPlaying) {
                    val activity = target as VelroZaPreviewActivity
                    val path = activity.path
                    val callback = VelroZaAction(activity, 2)
                    val player = ImageHelper.mediaPlayer
                    // The previous player is reset and released before a new one is made, so two
                    // clips never play at once.
                    player?.reset()
                    player?.release()
                    ImageHelper.mediaPlayer = null
                    // The path is stored even when playback then fails.
                    ImageHelper.lastSavedPath = path
                    // If setDataSource, prepare or start throws, the new player is released and
                    // never stored, so ImageHelper.mediaPlayer stays null.
                    val mp = MediaPlayer()
                    try {
                        mp.setDataSource(path)
                        mp.prepare()
                        mp.start()
                        // The completion listener is attached after start, so a clip that ends at
                        // once may finish before it is set.
                        mp.setOnCompletionListener(PlaybackCompletion(callback, 1))
                        ImageHelper.mediaPlayer = mp
                    } catch (e: Throwable) {
                        // playback failures are ignored
                        mp.release()
                    }
                } else {
                    // Stop and then reset keep the same player object for reuse; a player that was
                    // never made is skipped through the safe calls.
                    ImageHelper.mediaPlayer?.stop()
                    ImageHelper.mediaPlayer?.reset()
                }
            }
            5 -> {
                val h = (value as Number).toInt()
                (target as WidgetViewModel).setHeight(h)
            }
            6 -> {
                val mi = (value as Number).toInt()
                targetSetIndex(target, mi)
            }
            7 -> {
                val y = (value as Number).toInt()
                val vm = target as ExploreItemViewModel
                val flow = vm.yState
                // Retries until the compare-and-set succeeds, so a concurrent update is never
                // overwritten with a stale read.
                do {
                    val curr = flow.value
                }
                while (!flow.compareAndSet(curr, Integer.valueOf(y)))
            }
            8 -> { // shows or hides the bottom sheet
                val show = value as Boolean
                val sheet = target as androidx.compose.material.ModalBottomSheetState
                if (show) sheet.show() else sheet.hide()
            }
            9 -> {
                val c = (value as Number).toInt()
                val flow = (target as RenleVelSettingViewModel).countState
                do {
                    val cur = flow.value
                    if (flow.compareAndSet(cur, Integer.valueOf(c))) break
                } while (true)
            }
            10 -> { // redraws the digital clock images for the current time
                val now = value as Date
                val frag = target as StandbyDigitalClockFragment
                val binding = frag.binding.clockLayout
                val dark = frag.arguments?.getBoolean("dark") ?: false
                // A dark background takes the light digit images and a light background takes the
                // dark ones; the flag defaults to false when there are no arguments.
                val res = if (dark) DigitalClockRes.DEFAULT else DigitalClockRes.ALTERNATE
                // The time is read from a fresh Calendar, not from the emitted Date, so the value
                // only triggers the redraw.
                val calendar = Calendar.getInstance()
                // The hour of day runs 0-23, so 14:05 splits into 1,4 and 0,5.
                val (h1, h2) = DateUtils.splitDigits(calendar.get(Calendar.HOUR_OF_DAY))
                val (m1, m2) = DateUtils.splitDigits(calendar.get(Calendar.MINUTE))
                // The month is counted from 0, so one is added; March gives 3, which
                // splits into 0 and 3.
                val (mo1, mo2) = DateUtils.splitDigits(calendar.get(Calendar.MONTH) + 1)
                // DAY_OF_WEEK counts 1 as Sunday and 7
                // is Saturday.
                val (d1, d2) = DateUtils.splitDigits(calendar.get(Calendar.DAY_OF_MONTH))
                val wd = calendar.get(Calendar.DAY_OF_WEEK)
                binding.hourTens.setImageResource(res.digit(h1))
                binding.hourOnes.setImageResource(res.digit(h2))
                binding.colon.setImageResource(res.colon)
                binding.minuteTens.setImageResource(res.digit(m1))
                binding.minuteOnes.setImageResource(res.digit(m2))
                binding.monthTens.setImageResource(res.digit(mo1))
                binding.monthOnes.setImageResource(res.digit(mo2))
                binding.slash.setImageResource(res.slash)
                binding.dayTens.setImageResource(res.digit(d1))
                binding.dayOnes.setImageResource(res.digit(d2))
                val weekdayRes = when (wd) {
                    1 -> res.w1
                    2 -> res.w2
                    3 -> res.w3
                    4 -> res.w4
                    5 -> res.w5
                    6 -> res.w6
                    7 -> res.w7
                    else -> 0
                }
                binding.weekday.setImageResource(weekdayRes)
            }
            11 -> { // number of selected items
                val items = value as List<*>
                val selectedCount = (target as AppSelectorViewModel).selectedCount
                // Each element must be a ThemeInstallIconItem or the cast throws; an empty list
                // gives 0.
                val count = items.count { (it as ThemeInstallIconItem).isSelected }
                selectedCount.setValue(count)
            }
            12 -> { // forwards the value to the producer channel, null as the NULL marker
                val holder = target as ProducerScope<Any>
                // A channel cannot carry a real null here, so it is swapped for the NULL marker,
                // which the receiver must map back.
                val elem = value ?: NULL
                // send suspends while the channel is full, which slows the upstream flow down to
                // the consumer.
                holder.channel.send(elem)
            }
            13 -> { // keeps the first value and stops the upstream flow
                (target as Ref.ObjectRef<Any?>).element = value
                // Throwing AbortFlowException with this collector as its owner cancels the
                // upstream flow after one element; the caller must catch it and check the owner.
                throw AbortFlowException(this)
            }
            14 -> {
                val idx = (value as Number).toInt()
                // The distance pager's page is the widget's theme (GroupState's distance state).
                val flow = (target as GroupState).distanceState
                do {
                    val cur = flow.value
                }
                // Same retry loop as the other index states, so the last written index always
                // wins.
                while (!flow.compareAndSet(cur, Integer.valueOf(idx)))
            }
            else -> { // hides the wallpaper flow guide once a later page is reached
                val idx = (value as Number).toInt()
                val vm = (target as WallpaperDetailFragment2).wallpaperViewModel.value as WallpaperViewModel
                val isFirstVisit = vm.guideVisible.value as Boolean
                // The guide is only hidden once, on the first move past page 0, and the stored
                // pref keeps it hidden later.
                if (isFirstVisit && idx > 0) {
                    vm.guideVisible.value = false
                    AppPrefs.putPref("key_wallpaper_flow_guide_need_show", false)
                }
            }
        }
    }

    /** Sets the index state of a [WidgetConfigViewModel]. */
    private fun targetSetIndex(target: Any, idx: Int) {
        val flow = (target as WidgetConfigViewModel).indexState
        do {
            // Retries until the compare-and-set lands, so concurrent index writes are not lost.
            val cur = flow.value
        }
        while (!flow.compareAndSet(cur, Integer.valueOf(idx)))
    }
}
