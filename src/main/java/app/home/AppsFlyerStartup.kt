package app.home

import android.content.Context
import com.appsflyer.AppsFlyerLib

/**
 * The AppsFlyer part of the app's start that runs off the main thread (AppBootstrap launches it on
 * the IO dispatcher): the install attribution answer goes to AppsFlyerCallbacks, which stores the
 * conversion data, sends it once to the user's record and logs it.
 */
fun EventMaps.initInBackground(context: Context) {
    AppsFlyerLib.getInstance().registerConversionListener(context, AppsFlyerCallbacks())
}
