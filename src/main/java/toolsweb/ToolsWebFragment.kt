package toolsweb

import android.os.Bundle
import app.dispatch.WidgetLambdaDispatcher
import app.web.WebFragment

/**
 * The tools web page: a WebFragment whose arguments are read by WidgetLambdaDispatcher's last
 * case, which applies the common web arguments and then the tools url, no toolbar, full screen.
 */
class ToolsWebFragment : WebFragment() {
    override fun createAltTrackingParams(): (Bundle) -> Any? = WidgetLambdaDispatcher(this, 29)
}
