/*
 * Shows a full-screen clock whose look depends on the style string timeStyle, which is "LED_TIME"
 * by default or "NORMAL_TIME". The binding callback sets imageOne's image, the alpha of
 * listContainer and the background. It then starts two loops: a Timer that every second posts
 * updateClock to the main thread, and a coroutine that blinks imageOne on and off every half
 * second. updateClock turns the current hour and minute into four digit images through
 * getDigitDrawable, and it picks the background again when the hour changes. Both loops keep
 * running until onDestroyView cancels them.
 */
package app.fliptime

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import org.greenrobot.eventbus.Subscribe
import app.explore.ui.MusicEvent
import io.belvinor.android.box.databinding.FragmentLedTimeBinding
import java.util.Calendar
import java.util.Timer
import kotlin.concurrent.schedule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.widget.content.PageType
import analytics.events.EventReporter
import app.widget.content.AudioBuilder
import app.ui.binding.BaseBindingFragment

class LedTimeFragment : BaseBindingFragment<FragmentLedTimeBinding>() {
    override fun pageType() = true
    override fun getWidgetInfoProvider(): PageType? {
        return PageType.STANDBY_PREVIEW_SINGLE
    }

    /**
     * Returns a callback that treats its argument as an EventReporter and gives it a page builder.
     * That builder casts what it gets to AudioBuilder and sets the detail to timeStyle as it
     * stands when the builder runs.
     */
    override fun fillTrackingData(): (Any?) -> Any? {
        return { reporter ->
            (reporter as EventReporter).pageBuilder = {
                (it as AudioBuilder).setDetail(timeStyle)
            }
        }
    }

    /**
     * Runs the parent's parameter setup on the same Bundle first. It then takes timeStyle from the
     * "type" key and falls back to "LED_TIME" when the key is absent.
     */
    override fun createAltTrackingParams(): Bundle.() -> Unit {
        return {
            super.createAltTrackingParams().invoke(this)
            timeStyle = getString("type", "LED_TIME")
        }
    }

    override fun isSpecialPage(): Boolean {
        return true
    }

    override fun isFullscreenPage(): Boolean {
        return true
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentLedTimeBinding {
        return FragmentLedTimeBinding::inflate
    }

    override fun createBindingCallback(): FragmentLedTimeBinding.() -> Unit {
        return {
            // Any style other than "NORMAL_TIME" gets the same image and full opacity as
            // "LED_TIME". "NORMAL_TIME" dims listContainer to half opacity.
            imageOne.setImageResource(if (timeStyle == "LED_TIME") 2131232381 else if (timeStyle == "NORMAL_TIME") 2131232779 else 2131232381)
            listContainer.alpha =
                if (timeStyle == "LED_TIME") 1.0f else if (timeStyle == "NORMAL_TIME") 0.5f else 1.0f
            root.setBackgroundResource(getCardBackground())
            // Ticks every second; the view update runs on the main thread
            tickTimer = Timer().apply {
                // The first delay is 0, so the digits appear at once rather than after one second.
                schedule(0L, 1000L) { mainHandler.post { updateClock(this@LedTimeFragment) } }
            }
            // One full blink cycle takes 1000 ms: 500 ms visible and 500 ms hidden. The loop stops
            // only when coroutineJob is cancelled.
            coroutineJob = CoroutineScope(Dispatchers.Main).launch {
                while (isActive) {
                    imageOne.alpha = 1.0f
                    delay(500L)
                    imageOne.alpha = 0f
                    delay(500L)
                }
            }
        }
    }

    private var tickTimer: Timer? = null
    private var coroutineJob: Job? = null
    internal val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the hour of day, as text, from the previous tick. It stays empty until the first tick,
     * so the first call is never treated as an hour change.
     */
    private var lastHour = ""

    companion object {
        internal fun updateClock(fragment: LedTimeFragment) {
            // Skips any tick that runs while the fragment is not added, so the binding is left
            // alone then.
            if (!fragment.isAdded) {
                return
            }
            val calendar = Calendar.getInstance()
            // For example, if lastHour is "9" and the current hour is 10, they differ and the
            // background is picked again. For "NORMAL_TIME" this may draw a different random
            // image.
            if (fragment.lastHour.length > 0 && fragment.lastHour != calendar[Calendar.HOUR_OF_DAY].toString()) {
                fragment.binding.root.setBackgroundResource(fragment.getCardBackground())
            }
            fragment.lastHour = calendar[Calendar.HOUR_OF_DAY].toString()
            // The hour and minute are split into tens and units. For example, 14:07 gives h1 1, h2
            // 4, m1 0 and m2 7. Because HOUR_OF_DAY is used, the display runs on a 24-hour clock.
            val h1 = calendar.get(Calendar.HOUR_OF_DAY) / 10
            val m1 = calendar.get(Calendar.MINUTE) / 10

            val h2 = calendar.get(Calendar.HOUR_OF_DAY) % 10
            val m2 = calendar.get(Calendar.MINUTE) % 10
            fragment.binding.apply {
                imageTwo.setImageResource(fragment.getDigitDrawable(h1))
                imageThree.setImageResource(fragment.getDigitDrawable(h2))
                imageFour.setImageResource(fragment.getDigitDrawable(m1))
                imageFive.setImageResource(fragment.getDigitDrawable(m2))
            }
        }
    }

    @Subscribe
    fun onEvent(event: MusicEvent) {
        // Each MusicEvent delivered to this subscriber triggers loadData(true).
        loadData(true)
    }


    /**
     * Maps a digit from 0 to 9 to its image for the current style. A digit outside 0 to 9 keeps
     * the starting value for "LED_TIME" and for unknown styles, and gets the zero image for
     * "NORMAL_TIME".
     */
    private fun getDigitDrawable(digit: Int): Int {
        var drawableRes = 2131232371
        when (timeStyle) {
            "LED_TIME" -> {
                when (digit) {
                    0 -> drawableRes = 2131232371
                    1 -> drawableRes = 2131232372
                    2 -> drawableRes = 2131232373
                    3 -> drawableRes = 2131232374
                    4 -> drawableRes = 2131232375
                    5 -> drawableRes = 2131232376
                    6 -> drawableRes = 2131232377
                    7 -> drawableRes = 2131232378
                    8 -> drawableRes = 2131232379
                    9 -> drawableRes = 2131232380
                }
            }
            "NORMAL_TIME" -> {
                when (digit) {
                    0 -> drawableRes = 2131232769
                    1 -> drawableRes = 2131232770
                    2 -> drawableRes = 2131232771
                    3 -> drawableRes = 2131232772
                    4 -> drawableRes = 2131232773
                    5 -> drawableRes = 2131232774
                    6 -> drawableRes = 2131232775
                    7 -> drawableRes = 2131232776
                    8 -> drawableRes = 2131232777
                    9 -> drawableRes = 2131232778
                    else -> drawableRes = 2131232769
                }
            }
            else -> {
                when (digit) {
                    0 -> drawableRes = 2131232371
                    1 -> drawableRes = 2131232372
                    2 -> drawableRes = 2131232373
                    3 -> drawableRes = 2131232374
                    4 -> drawableRes = 2131232375
                    5 -> drawableRes = 2131232376
                    6 -> drawableRes = 2131232377
                    7 -> drawableRes = 2131232378
                    8 -> drawableRes = 2131232379
                    9 -> drawableRes = 2131232380
                }
            }
        }
        return drawableRes
    }

    /**
     * "LED_TIME" and unknown styles always use one fixed background. "NORMAL_TIME" draws one of
     * six images at random on each call, so the background can change at every hour change.
     */
    private fun getCardBackground(): Int {
        val materials = listOf(
            2131232763, 2131232764,
            2131232765, 2131232766,
            2131232767, 2131232768
        )

        return when (timeStyle) {
            "LED_TIME" -> 2131231085
            "NORMAL_TIME" -> materials.random()
            else -> 2131231085
        }


    }

    /**
     * This is the style in use until createAltTrackingParams reads the "type" value.
     */
    private var timeStyle = "LED_TIME"

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the blink loop and the tick timer so that neither keeps updating the views after
        // the layout is destroyed.
        coroutineJob?.cancel()
        tickTimer?.cancel()
    }
}
