package app.island

import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.explore.ui.SubscribeLargeWidgetInflater
import app.explore.ui.SubscribeMediumWidgetInflater
import app.explore.ui.SubscribeSmallWidgetInflater
import app.explore3.ActivityLauncher
import app.rallanex.AppSettings
import app.rallanex.AppState
import io.belvinor.android.box.data.ConfigBasicInfo
import io.belvinor.android.box.data.ExploreClassify
import io.belvinor.android.box.setting.domain.MySubscribeLargeWidgetAdapter
import io.belvinor.android.box.setting.domain.MySubscribeMediumWidgetAdapter
import io.belvinor.android.box.setting.domain.MySubscribeSmallWidgetAdapter
import json.JsonUtils
import com.ralrero.widgetbox.proto.Event
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One function class serves many unrelated call sites; kind picks the behaviour and the argument
 * must match it (a view, a parent, a state list, an intent or a date), or the cast throws.
 */
class WidgetActions(@JvmField val kind: Int) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // The update row opens the app's store page.
            6 -> {
                ActivityLauncher.openRating((arg as View).context)
                Unit
            }
            // Customer service: the configured url, from memory or else from the saved config.
            7 -> {
                var config: ConfigBasicInfo? = AppState.basicConfig
                if (config == null) {
                    config = JsonUtils.fromJson(ConfigBasicInfo::class.java, AppSettings.configBasicInfo.get() as String?)
                }
                val url = config?.customerServiceUrl
                if (!url.isNullOrEmpty()) {
                    ActivityLauncher.openUrl((arg as View).context, url)
                }
                Unit
            }
            // View holder factories of the explore item types 0, 1 and 2 (ExploreItemData's small,
            // medium and large), each inflating its own item layout.
            8 -> MySubscribeSmallWidgetAdapter(arg as ViewGroup, SubscribeSmallWidgetInflater as Function3<Any?, Any?, Any?, Any?>)
            9 -> MySubscribeMediumWidgetAdapter(arg as ViewGroup, SubscribeMediumWidgetInflater as Function3<Any?, Any?, Any?, Any?>)
            10 -> MySubscribeLargeWidgetAdapter(arg as ViewGroup, SubscribeLargeWidgetInflater.INSTANCE as Function3<Any?, Any?, Any?, Any?>)
            // Swallows taps on the guide mask.
            13 -> Unit
            // Standby explore state: the index where each category starts in the flat item list.
            14 -> {
                var start = 0
                (arg as List<ExploreClassify>).map { classify ->
                    start.also { start += classify.items?.size ?: 0 }
                }
            }
            // Standby explore state: the category titles, one tab each.
            15 -> (arg as List<ExploreClassify>).map { it.title }
            // Standby explore state: every category's items in one list.
            16 -> (arg as List<ExploreClassify>).flatMap { it.items ?: emptyList() }
            // Bluetooth battery level broadcast: the level, 0 when absent.
            18 -> (arg as Intent).getIntExtra("android.bluetooth.device.extra.BATTERY_LEVEL", 0)
            // Bluetooth ACL broadcast: connected or not.
            19 -> (arg as Intent).action == BluetoothDevice.ACTION_ACL_CONNECTED
            // The date as year-month-day.
            20 -> SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(arg as Date)
            // The analytics event name of a proto event: its event info's event.
            21 -> (arg as Event).eventInfo.event
            // The price history screen view adds nothing to the event.
            else -> Unit
        }
    }
}
