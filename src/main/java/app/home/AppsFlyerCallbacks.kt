/*
 * Receives AppsFlyer attribution and request callbacks; every callback except conversion success
 * only writes a log line under one tag. On conversion success the map is stored in EventMaps. It
 * may then be uploaded to the backend once, together with the AppsFlyer UID. For a first-launch
 * non-organic install with a deep link value, a market event is also reported. The stored map and
 * the once-only guard live in EventMaps, so any instance of this class shares them.
 */
package app.home

import app.util2.ResourceHelper
import app.explore3.AppPrefs
import app.sentry.AppContextHolder
import app.common2.DimenUtils
import auth.HttpFacade
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import io.belvinor.android.box.data.SuccessResponse
import io.reactivex.Observable

internal class AppsFlyerCallbacks :
    AppsFlyerRequestListener,
    AppsFlyerConversionListener {
    override fun onAppOpenAttribution(attributionData: MutableMap<String, String>) {
        ResourceHelper.logWithTag("AppsFlyerOneLinkSimApp") { "onAppOpenAttribution" }
    }

    override fun onAttributionFailure(errorMessage: String) {
        ResourceHelper.logWithTag("AppsFlyerOneLinkSimApp") { "onAttributionFailure ${errorMessage}" }
    }

    override fun onConversionDataFail(errorMessage: String) {
        ResourceHelper.logWithTag("AppsFlyerOneLinkSimApp") { "onConversionDataFail ${errorMessage}" }
    }

    override fun onConversionDataSuccess(conversionDataMap: MutableMap<String, Any>) {
        // Stored first so the upload below, and anything else reading EventMaps.conversionData,
        // sees this callback's map.
        EventMaps.conversionData = conversionDataMap
        ResourceHelper.logWithTag { "Conversion data received" }

        // Preference flag read with true passed in the call; when it is false no upload is
        // attempted at all.
        val needSendAfUserInfo: Boolean = AppPrefs.getPref(true, "key_need_update_af_info")
        if (needSendAfUserInfo) {
            ResourceHelper.logWithTag { "needSendAfUserInfo true" }
            if (EventMaps.afUpdateSent.not()) {
                // Set before the request is built, so a later conversion callback in the same
                // process skips the upload even if this one failed; nothing in EventMaps resets
                // it.
                EventMaps.afUpdateSent = true
                HttpFacade.getTyped(
                    "/v1/users/af/update",
                    SuccessResponse::class,
                )
                    .addParams(EventMaps.conversionData)
                    .addParam(
                        AppsFlyerLib.getInstance().getAppsFlyerUID(AppContextHolder.instance.context),
                        "afId",
                    )
                    .dataObservable()
                    .doOnNext { response ->
                        ResourceHelper.logWithTag { "af info update: ${(response as SuccessResponse).success}" }
                    }
                    .onErrorResumeNext { error: Throwable ->
                        error.printStackTrace()
                        // The error is printed and swallowed, ending the stream empty, so
                        // subscribe() never receives a failure.
                        Observable.empty()
                    }
                    .subscribe()

            }
        }

        for (attrName in conversionDataMap.entries) {
            ResourceHelper.logWithTag("AppsFlyerOneLinkSimApp") { "conversion_attribute:  ${attrName.key} = ${attrName.value}" }
        }

        // Values are compared through toString(), so either a String or a Boolean value matches;
        // the !! throws if af_status, or below is_first_launch, is absent from the map.
        if (conversionDataMap["af_status"]!!.toString() == "Non-organic") {
            if (conversionDataMap["is_first_launch"]!!.toString() == "true") {
                ResourceHelper.logWithTag("AppsFlyerOneLinkSimApp") { "This is first launch and a Non-Organic install. Meaning: The user installed the app after a computed-click of OneLink." }
                val deepLinkValue = conversionDataMap["deep_link_value"] as? String
                // Only a non-empty String deep_link_value sends the event; a value of another type
                // becomes null through the safe cast and is skipped.
                if (!deepLinkValue.isNullOrEmpty()) {
                    val campaign = conversionDataMap["campaign"] as? String
                    val params = EventMaps.conversionData
                    // A campaign that is missing or not a String is sent as an empty string.
                    val campaignName = campaign ?: ""
                    DimenUtils.sendMarketEvent(2, "market_user_identified") {
                        listOf(Pair("campaign", campaignName), Pair("deepLinkValue", deepLinkValue))
                    }
                }
            } else {
                ResourceHelper.logWithTag("AppsFlyerOneLinkSimApp") { "This is not first launch." }
            }
        } else {
            ResourceHelper.logWithTag("AppsFlyerOneLinkSimApp") { "This is an organic install." }
        }
    }

    override fun onError(i: Int, s: String) {
        ResourceHelper.logWithTag("AppsFlyerOneLinkSimApp") { "error onAttributionFailure : $i $s" }
    }

    override fun onSuccess() {
        ResourceHelper.logWithTag("AppsFlyerOneLinkSimApp") { "onSuccess" }
    }
}
