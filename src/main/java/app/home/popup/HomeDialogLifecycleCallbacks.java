/*
 * Starts the home popup request each time a HomeActivity comes to the foreground while the app
 * agreement setting is true. The popup list is loaded from /v1/popups/list on the default
 * scheduler, and the response is routed through a handler bound to that activity. A final observer
 * is then attached with subscribe. The static flags here are shared state: DialogShowTask reads
 * shouldShowHomeDialog and shouldShowPopup, and it clears the first.
 */
package app.home.popup;

import android.app.Activity;

import io.belvinor.android.box.data.HomeOperateDialogResponse;
import io.belvinor.android.box.main.HomeActivity;

import java.util.List;

import app.deeplink.CallbackDispatcher;

import app.page.CaseAction;

import app.lifecycle.ActivityLifecycleListener;


import app.rallanex.AppSettings;

import io.reactivex.Observable;
import defaults.DefaultCropSettings;

import app.observable.MappedObservable;

import schedulers.SchedulerProvider;

import kotlin.collections.CollectionsKt;

import auth.HttpFacade;

public final class HomeDialogLifecycleCallbacks implements ActivityLifecycleListener {
    public static long lastTrackTime;
    public static final HomeDialogLifecycleCallbacks INSTANCE = new HomeDialogLifecycleCallbacks();
    public static final List BRANDS = CollectionsKt.listOf(new String[]{"xiaomi", "realme", "oneplus", "honor", "meizu",
            "apple", "vivo", "oppo", "samsung", "huawei"});
    /**
     * Starts true. Once DialogShowTask clears it, the home dialog stays hidden for as long as this
     * static value stays false.
     */
    public static boolean shouldShowHomeDialog = true;
    public static boolean shouldShowPopup = true;
    public static boolean shouldTrack = true;

    @Override
    public final void onActivityStarted(Activity activity) {
        // The stored value is unboxed, so the agreement setting must hold a non-null Boolean or
        // this line throws NullPointerException.
        boolean booleanValue = (Boolean) AppSettings.INSTANCE.getAppAgreement().get();
        // Other activities, and a HomeActivity started before the agreement is accepted, trigger
        // no request. Every qualifying start sends a new request.
        if (activity instanceof HomeActivity && booleanValue) {
            HttpFacade httpFacade = HttpFacade.INSTANCE;
            Observable request = HttpFacade.load(HomeOperateDialogResponse.class, "/v1/popups/list")
                    .subscribeOn(SchedulerProvider.defaultScheduler);
            HomeDialogHandler handler = new HomeDialogHandler(activity, 0);
            CallbackDispatcher dispatcher = new CallbackDispatcher(handler, 13);
            Observable apiRequest = new MappedObservable(request, dispatcher, DefaultCropSettings.EMPTY_CONSUMER, DefaultCropSettings.EMPTY_ACTION);
            CaseAction action = new CaseAction(15);
            // Nothing is sent until subscribe() is called. The callbacks must be attached before it.
            apiRequest.subscribe(new CallbackDispatcher(action, 14));
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
