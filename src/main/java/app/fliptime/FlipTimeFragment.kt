/*
 * Shows a full-screen flip clock whose six digit columns flip when the matching digit of the
 * current time changes. updateDigits compares the time now with lastTime, stores the new reading,
 * and flips only the columns whose digit moved forward or wrapped around. Outside standby preview,
 * widget data is fetched from an endpoint keyed by widgetType and handed to StandbyWidgetActions.
 * showVipTip reveals the tip views and starts a delayed mask fade. onDestroyView cancels pending
 * handler work, flipTimer and the mask scope.
 */
package app.fliptime

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.cache2.CallbackAdapter
import app.cache2.DispatchLambda
import app.common.ResourceHelper
import app.explore.ui.MusicEvent
import app.explore3.ImageHelper
import app.explore3.setClickListenerSafe
import auth.HttpFacade
import app.widget.content.PageType
import coroutines.CoroutineLauncher as Direction
import app.ui.binding.BaseBindingFragment
import app.ui.helpers.execute
import app.ui.material.ActivityInfo2
import app.widget.WidgetUtils.takeIfVisible
import app.viewbinding.FragmentFlipTimeBinding
import io.belvinor.android.box.R
import io.belvinor.android.box.data.ExploreDefaultEntryItemData
import io.belvinor.android.box.data.ExploreItemData
import java.util.Calendar
import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.billing2.getOnceProductForItem
import io.reactivex.Observable
import io.reactivex.internal.functions.Functions
import app.observable.MappedObservable as o00000O_2
import org.greenrobot.eventbus.Subscribe

class FlipTimeFragment : BaseBindingFragment<FragmentFlipTimeBinding>() {
    override fun pageType() = true
    internal var standbyPreview = false

    internal var isDarkStyle = false

    internal var widgetType = ""

    internal var flipTimer: Timer? = null

    private var timerStarted = false

    /**
     * Holds the time of the previous updateDigits call. It starts as the construction time, so the
     * first call compares against that moment.
     */
    internal var lastTime: Calendar = Calendar.getInstance()

    internal val mainHandler = Handler(Looper.getMainLooper())

    private var widgetId = ""

    private val coroutineScope = Direction.createScope()

    /**
     * showVipTip creates this scope on first use, and onDestroyView resets it to null, so a later
     * call builds a fresh scope.
     */
    private var maskScope: CoroutineScope? = null

    companion object {

        internal fun updateDigits(fragment: FlipTimeFragment) {
            // Does nothing while the fragment is not added.
            if (fragment.isAdded) {
                val calendar = Calendar.getInstance()

                // Each field is split into a tens digit (/ 10) and a ones digit (% 10). For
                // 14:37:59 that gives 1,4 / 3,7 / 5,9.
                val hour1 = calendar[Calendar.HOUR_OF_DAY] / 10
                val minute1 = calendar[Calendar.MINUTE] / 10
                val second1 = calendar[Calendar.SECOND] / 10

                val hour2 = calendar[Calendar.HOUR_OF_DAY] % 10
                val minute2 = calendar[Calendar.MINUTE] % 10
                val second2 = calendar[Calendar.SECOND] % 10

                val lastHour1 = fragment.lastTime[Calendar.HOUR_OF_DAY] / 10
                val lastMinute1 = fragment.lastTime[Calendar.MINUTE] / 10
                val lastSecond1 = fragment.lastTime[Calendar.SECOND] / 10

                val lastHour2 = fragment.lastTime[Calendar.HOUR_OF_DAY] % 10
                val lastMinute2 = fragment.lastTime[Calendar.MINUTE] % 10
                val lastSecond2 = fragment.lastTime[Calendar.SECOND] % 10


                // lastTime is replaced before any flip starts, so the next call compares against
                // this reading.
                fragment.lastTime = calendar

                // Each value is new digit minus old digit. Note that m0 holds the seconds tens
                // difference and mt the minutes tens difference.
                val h0 = (hour1 - lastHour1)
                val m0 = (second1 - lastSecond1)
                val h1 = (hour2 - lastHour2)
                val m1 = (minute2 - lastMinute2)
                val s1 = (second2 - lastSecond2)
                val mt = (minute1 - lastMinute1)
                ResourceHelper.logChange(null) { "$h0 $h1 $mt $m1 $m0 $s1 $hour2" }
                // A digit flips when it grew, or when it wrapped around (e.g. 59 -> 00, 23 -> 00)
                if (h0 >= 1 || h0 == -2) {
                    // A drop of any size other than the listed wraps, such as after the clock is
                    // set back, starts no flip for that column. For hours tens, -2 is the 2-to-0
                    // step from 23:59 to 00:00.
                    fragment.binding.layoutTop
                        .startFlip(3, hour1, "HOUR_FIRST")
                }
                // The hours ones digit wraps two ways: 9 to 0 (09 to 10, 19 to 20) gives -9, and 3
                // to 0 (23 to 00) gives -3.
                if (h1 >= 1 || h1 == -9 || h1 == -3) {
                    fragment.binding.layoutTop2
                        .startFlip(10, hour2, "HOUR_SECOND")
                }
                // The minutes tens digit wraps from 5 to 0 at 59 to 00, giving -5. The seconds
                // tens check below uses the same rule.
                if (mt >= 1 || mt == -5) {
                    fragment.binding.layoutMid
                        .startFlip(6, minute1, "MINUTE_FIRST")
                }
                if (m1 >= 1 || m1 == -9) {
                    fragment.binding.layoutMid2
                        .startFlip(10, minute2, "MINUTE_SECOND")
                }
                if (m0 >= 1 || m0 == -5) {
                    fragment.binding.layoutBot
                        .startFlip(6, second1, "SECOND_FIRST")
                }
                if (s1 >= 1 || s1 == -9) {
                    fragment.binding.layoutBot2
                        .startFlip(10, second2, "SECOND_SECOND")
                }
            }
        }
    }

    override fun fillTrackingData(): Function1<Any?, Any?> {
        return StandbyWidgetActions(this,3)
    }

    override fun createAltTrackingParams(): Function1<Any?, Any?> {
        return StandbyWidgetActions(this,2)
    }

    override fun isSpecialPage(): Boolean {
        return true
    }

    override fun isFullscreenPage(): Boolean {
        return true
    }

    override fun defaultPageName(): PageType {
        return if (standbyPreview) PageType.STANDBY_PREVIEW_SINGLE else PageType.FLIP_TIME_DETAIL
    }

    /**
     * In standby preview this returns null and no request is made. Otherwise the result goes
     * through CallbackAdapter to StandbyWidgetActions with code 0. widgetType must be set before
     * this runs, since it is placed in the path as is.
     */
    override fun createDataSource(): Observable<*>? {
        // The widget endpoint is built from the widget type read from the arguments; the answer
        // comes on the main thread, as its handler sets views.
        return if (standbyPreview) null else o00000O_2(
            HttpFacade.createNavigator(
                ExploreDefaultEntryItemData::class.java,
                "/v1/widgets/${widgetType}/get"
            ).build().execute(requireHostContext()),
            CallbackAdapter(StandbyWidgetActions(this,0), 3),
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION
        )
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentFlipTimeBinding {
        return FlipTimeBindingInflater.INFLATER
    }

    override fun createBindingCallback(): Function1<Any?, Any?> {
        return StandbyWidgetActions(this,1)
    }

    internal fun showVipTip(
        binding: FragmentFlipTimeBinding,
        data: ExploreItemData<*>?,
        str: String
    ) {
        binding.maskView.apply {
            // setVisibility(0) is View.VISIBLE. The scope is reused between calls, so each call
            // launches one more fade coroutine in it.
            setVisibility(0)
            (maskScope ?: MainScope().also { maskScope = it }).launch {
                // If maskScope is cancelled during the 6-second wait, the fade animation never
                // starts.
                MaskFadeCoroutine(binding).run()
            }
        }
        val tvVipTips = binding.tvVipTips
        tvVipTips.visibility = View.VISIBLE
        val tvTips2 = binding.tvTips2
        tvTips2.visibility = View.VISIBLE
        tvTips2.text = str
        tvTips2.background = ImageHelper.createRoundedDrawable(
            R.color.color_ae4d0d,
            0,
            30f,
            0f,
            28
        )
        tvTips2.setClickListenerSafe( StandbyWidgetActions(this,7))
        // tvTips3 is set up only when takeIfVisible returns it for this predicate. In that case
        // data must not be null, or the !! throws.
        val tvTips3 = binding.tvTips3.takeIfVisible { ActivityInfo2(14)() as Boolean } as TextView?
        if (tvTips3 != null) {
            coroutineScope.getOnceProductForItem(data!!)
            tvTips3.text = "${tvTips3.context.getString(R.string.standby_plus_btn)}"
            tvTips3.background = ImageHelper.createRoundedDrawable(R.color.white_5, R.color.white_35, 30f, 1f, 16)
            tvTips3.setClickListenerSafe(DispatchLambda(12, tvTips3, data))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Passing null removes all pending callbacks and messages on this handler.
        mainHandler.removeCallbacksAndMessages(null)
        flipTimer?.cancel()
        maskScope?.cancel()
        maskScope = null
    }

    @Subscribe
    fun onEvent(event: MusicEvent) {
        loadData(true)

    }
}
