package common

import app.explore3.DeviceUtils
import app.sentry.AppContextHolder
import auth.HttpFacade
import io.belvinor.android.box.data.ExploreDefaultEntryItemData
import io.reactivex.schedulers.Schedulers

/**
 * The paid check of a paid widget type (HomeActionLambda 25: "car"): the type's entry is asked
 * from the server ("/v1/widgets/<type>/get"); [onPaid] runs only when its payment info says paid,
 * [onUnpaid] otherwise, also when the request fails. Both run on the main thread.
 */
fun AppKit.checkPayment(widgetType: String, onPaid: () -> Any?, onUnpaid: () -> Any?) {
    HttpFacade.getRequest("/v1/widgets/$widgetType/get", ExploreDefaultEntryItemData::class)
        .dataObservable()
        .subscribeOn(Schedulers.io())
        .let { DeviceUtils.composeWithContext(it, AppContextHolder.context) }
        .subscribe(
            { entry ->
                if ((entry as ExploreDefaultEntryItemData).config?.paymentInfo?.isPaid == true) onPaid() else onUnpaid()
            },
            { onUnpaid() },
        )
}
