package app.language.ui

import ads.reward.DebugMessageSupplier
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.ScrollState
import androidx.core.os.ConfigurationCompat
import app.zentenix.ActivityFinisher
import app.explore3.MappedFlow
import app.sharemusic.ShareMusicViewModel2
import app.widget.data.CountDownEventDbData
import app.widget.data.CountDownWidgetDbData
import app.widget2.CountDownWidgetUiData
import app.widget2.StandbyWidgetProvider
import helper.ResourceHelper
import io.belvinor.android.box.base.BaseActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.update
import ui.health.ShortcutViewModel
import util.DimenUtils

/**
 * One collector class serves every mode; mode picks how delegate and source are cast, so a
 * mismatched pair fails with ClassCastException on the first value.
 */
class DispatchingCollector(
    private val mode: Int,
    private val delegate: Any?,  // Downstream collector or view model
    private val source: Any?     // Context, activity, widget data, calendar, scroll state, mapper or started flag
) : FlowCollector<Any?> {

    /**
     * Mode 7 pairs a shared started flag with the downstream collector.
     */
    constructor(started: Ref.BooleanRef, collector: FlowCollector<Any?>) : this(7, collector, started)

    private val collector: FlowCollector<Any?>
        get() = delegate as FlowCollector<Any?>

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Passes the locale on only when it differs from the current one
                val locale = value as Locale
                val context = source as ContextWrapper
                val resources = context.resources
                // Compares only against the first configured locale, so a change to a secondary
                // locale is never forwarded.
                if (!LocaleUtils.isSameLanguage(locale, ConfigurationCompat.getLocales(resources.configuration).get(0))) {
                    collector.emit(value)
                }
            }
            1 -> {
                // Passes the locale on only when it differs from the activity's current one
                val locale = value as Locale
                val activity = source as BaseActivity
                val resources = activity.resources
                if (!LocaleUtils.isSameLanguage(locale, ConfigurationCompat.getLocales(resources.configuration).get(0))) {
                    collector.emit(value)
                }
            }
            2 -> {
                // Formatter: converts date to time string using SimpleDateFormat
                val date = value as Date
                val provider = source as StandbyWidgetProvider
                // The provider's formatter must be a SimpleDateFormat or this cast throws.
                val formatter = provider.formatter as SimpleDateFormat
                collector.emit(formatter.format(date))
            }
            3 -> {
                // Event type mapper: CountDownEvent -> CountDownWidgetUiData
                val event = value as CountDownEventDbData
                val dbData = source as CountDownWidgetDbData
                val result = CountDownWidgetUiData(dbData.theme, event)
                collector.emit(result)
            }
            4 -> {
                // Refreshes the time left until the calendar moment
                val viewModel = delegate as ShortcutViewModel
                val cal = source as Calendar
                // Negative once the calendar moment has passed; nothing clamps it to zero.
                val diff = cal.timeInMillis - System.currentTimeMillis()

                // Update ViewModel state
                viewModel.expiryMillis.value = diff

                ResourceHelper.log(null, ActivityFinisher(viewModel, 13))
            }
            5 -> {
                // Scroll tracker
                val scrollState = source as ScrollState
                val count = (value as Number).toInt()

                ResourceHelper.log(null, DebugMessageSupplier(scrollState, 1))

                // Only values within the scroll range pass once scrolling is possible
                if (scrollState.maxValue > 0 &&
                    (count == scrollState.maxValue || count < scrollState.maxValue)) {
                    collector.emit(value)
                }
            }
            6 -> {
                // Emits the mapped value
                collector.emit((source as MappedFlow<Any?, Any?>).mapper.invoke(value))
            }
            7 -> {
                handleIndex((value as Number).toInt())
            }
            else -> {
                // Sets the state from the first value, using a 60 dp threshold on the second when the first is 0
                val tuple = value as Pair<*, *>
                val viewModel = delegate as ShareMusicViewModel2
                val state = viewModel._toast

                // A first value of 1 to 4 leaves the state unchanged.
                if ((tuple.first as Number).toInt() == 0) {
                    val avgDp = DimenUtils.pxToDp(source as Context, (tuple.second as Number).toInt())
                    // Strictly above 60 dp, so exactly 60 dp sets false.
                    val newValue = avgDp > 60.0f
                    state.update { newValue }
                } else if ((tuple.first as Number).toInt() >= 5) {
                    state.update { true }
                }
            }
        }
    }

    // Emits START once, on the first positive count
    suspend fun handleIndex(value: Int) {
        // Zero and negative counts never start sharing.
        if (value > 0) {
            val wrapper = source as Ref.BooleanRef
            // The shared flag makes START go out at most once across all values, even if the
            // collector is reused.
            if (!wrapper.element) {
                wrapper.element = true
                collector.emit(SharingCommand.START)
            }
        }
    }
}
