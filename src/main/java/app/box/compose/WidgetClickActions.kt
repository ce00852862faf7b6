package app.box.compose

import android.content.Context
import app.explore3.ActivityLauncher
import app.explore3.startTargetActivity
import io.belvinor.android.box.main.HomeActivity
import io.belvinor.android.box.pyramid.PyramidSettingActivity
import io.belvinor.android.box.ui.battery.BatterySettingActivity
import io.belvinor.android.box.ui.countdown.CountDownDayActivity

/**
 * One merged click action for several screens; kind picks the page it opens: the income settings
 * from the mine header (4), the app's home from the birthday screen's "back to app" pill (8), and
 * the charging animation screen's widget page, the battery widget's page (15).
 */
class WidgetClickActions(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> context.startTargetActivity(PyramidSettingActivity::class, null)
            8 -> context.startTargetActivity(HomeActivity::class, null)
            15 -> context.startTargetActivity(BatterySettingActivity::class, null)
        }
    }

    companion object {
        /** The countdown card's "add event" button opens the countdown day editor. */
        @JvmStatic
        fun onAddEventClick(context: Context) = context.startTargetActivity(CountDownDayActivity::class, null)

        /** The renew badge opens the membership page. */
        @JvmStatic
        fun onRenewClick(context: Context) = ActivityLauncher.openVip(context, null)
    }
}
