package app.deeplink2

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.explore.actions.CallbackDispatcher
import app.network.ShortcutIntentHandler
import app.result.UriRequest
import app.router.RouteRegistry

/**
 * The app's own links, ifbox://page.box/<path>?<query>, as the widgets and pages name them: each
 * path is defined once on the page.box handler with the interceptor that opens it (the shortcut
 * codes through PathBlockConfigurer, the others through PhotoImportConfigurer's path kinds or the
 * handler itself). [open] hands a link's query to its interceptor as string extras of an intent.
 */
object PageRoutes {

    val handler: DeepLinkHandler by lazy {
        DeepLinkHandler(Uri.parse("ifbox://page.box")).apply {
            defineRoute("/vehicleCode") { PathBlockConfigurer(this, 0)(it) }
            defineRoute("/healthCode") { PathBlockConfigurer(this, 1)(it) }
            defineRoute("/payCode") { PathBlockConfigurer(this, 2)(it) }
            defineRoute("/scanCode") { PathBlockConfigurer(this, 3)(it) }
            defineRoute("/routeCode") { PathBlockConfigurer(this, 4)(it) }
            defineRoute("/startHomeTab") { PhotoImportConfigurer(3)(it) }
            defineRoute("/lockScreen") { PhotoImportConfigurer(6)(it) }
            defineRoute("/delivery") { PhotoImportConfigurer(7)(it) }
            defineRoute("/webview") { PhotoImportConfigurer(21)(it) }
            defineRoute("/otherAppScheme") { PhotoImportConfigurer(22)(it) }
            defineRoute("/catWeatherSetting") { it.setInterceptor(ShortcutIntentHandler(24)) }
            defineRoute("/startMiniProgram") { it.setInterceptor(CountAction(1)) }
        }
    }

    /** Opens [url] through its route; false when it is no link of this table. */
    @JvmStatic
    fun open(context: Context, url: String?): Boolean {
        val uri = Uri.parse(url ?: return false)
        if (!uri.isHierarchical || !handler.matches(UriRequest(context, uri))) return false
        val route = RouteRegistry.routes[uri.pathSegments.size]?.firstOrNull { it.pathUri.path == uri.path } ?: return false
        val intent = Intent(Intent.ACTION_VIEW, uri)
        for (key in uri.queryParameterNames) intent.putExtra(key, uri.getQueryParameter(key))
        @Suppress("UNCHECKED_CAST")
        (route.interceptor as (Any?, Any?) -> Any?).invoke(context, intent)
        return true
    }
}
