package app.common2

import android.content.Context
import app.sentry.AppContextHolder
import com.appsflyer.AppsFlyerLib
import kotlin.math.roundToInt

/**
 * dp to pixel conversions and dimension lookups for views drawn in code.
 */
object DimenUtils {
    @JvmStatic
    fun dipIntToPxFloat(context: Context, dp: Int): Float = dp * context.resources.displayMetrics.density

    @JvmStatic
    fun dipIntToPxInt(context: Context, dp: Int): Int = dipIntToPxFloat(context, dp).roundToInt()

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Float = dipIntToPxFloat(context, dp)

    @JvmStatic
    fun getDimenPixelSize(context: Context, id: Int): Int = context.resources.getDimensionPixelSize(id)

    @JvmStatic
    fun dimenPx(context: Context, id: Int): Int = context.resources.getDimensionPixelSize(id)

    /**
     * Logs a marketing (AppsFlyer) event named [name] with the parameters [params] builds. [mask]
     * is the call's default-argument mask, as in EventTracker.track.
     */
    @JvmStatic
    fun sendMarketEvent(mask: Int, name: String, params: () -> List<Pair<String, Any?>>) {
        AppsFlyerLib.getInstance().logEvent(AppContextHolder.getContext(), name, params().toMap())
    }
}
