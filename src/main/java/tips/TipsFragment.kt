package tips

import android.os.Bundle
import app.web.WebFragment

/**
 * The car page's tips, opened in FragHubActivity from the tip row (CarControlHandler 10; the row
 * shows while no car is bound, CarControlFragment.showTip): a web page, hosted like the tree's
 * other web pages (ToolsWebFragment, MovieCalendarWebFragment). The tree names no address for
 * it, so when the opener passes no "url" it comes from the setting `car.tips.url` (default: this
 * machine).
 */
class TipsFragment : WebFragment() {
    override fun createAltTrackingParams(): (Bundle) -> Any? {
        val readArguments = super.createAltTrackingParams()
        return { bundle ->
            if (bundle.getString("url").isNullOrEmpty()) {
                bundle.putString("url", System.getProperty("car.tips.url", "http://localhost/"))
            }
            readArguments(bundle)
        }
    }
}
