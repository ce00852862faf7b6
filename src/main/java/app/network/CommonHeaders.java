package app.network;

import android.os.Build;

import app.core.Pair2;
import app.explore3.ActivityLauncher;
import app.explore3.AppUtilsKt;
import app.explore3.DeviceUtils;
import app.identity.IdentityStore;
import app.pyramid.Pyramid;
import app.sentry.AppContextHolder;

/**
 * Headers built once when the class first loads, so values such as notification status and market
 * are read only at that moment.
 */
public abstract class CommonHeaders {
    public static Boolean isNewUser;
    public static final Object headers;

    static {
        Pair2 osPair = new Pair2("OS", "Android");
        Pair2 osVersionPair = new Pair2("OS-Version", String.valueOf(Build.VERSION.SDK_INT));
        Pair2 appVersionPair = new Pair2("App-Version", "1.27.31");
        Pair2 buildNoPair = new Pair2("App-BuildNo", "384");
        Pair2 manufacturerPair = new Pair2("Manufacturer", Build.MANUFACTURER);
        Pair2 modelPair = new Pair2("Model", Build.MODEL);
        String market = DeviceUtils.market;
        // An unset or empty market falls back to "googleplay", which is also stored back
        if (market == null || market.length() <= 0) {
            market = "googleplay";
            DeviceUtils.market = "googleplay";
        }
        Pair2 marketPair = new Pair2("Market", market);
        Pair2 applicationIdPair = new Pair2("ApplicationId", "io.belvinor.android.box");
        AppContextHolder contextHolder = AppContextHolder.INSTANCE;
        // Notification status is captured as "ON" or "OFF" at class load and does not track later
        // changes.
        Pair2 notificationPair = new Pair2("Notification-Status", AppUtilsKt.areNotificationsEnabled2(contextHolder.getContext()) ? "ON" : "OFF");
        Pair2 localCountryPair = new Pair2("Local-Country", DeviceUtils.getCountryCode());
        Pair2 simCountryPair = new Pair2("Sim-Country", DeviceUtils.getSimCountryCode());
        Pair2 deviceIdPair = new Pair2("x-jike-device-id", IdentityStore.getIdentity().deviceId);
        // isNewUser is computed only if nothing set it before this class loaded, so an earlier
        // assignment wins.
        if (CommonHeaders.isNewUser == null) {
            isNewUser = ActivityLauncher.isNewUser(contextHolder.getContext());
        }
        // Thirteen header pairs; the array size must change with the number of pairs.
        Pair2[] pairs = new Pair2[13];
        pairs[0] = osPair;
        pairs[1] = osVersionPair;
        pairs[2] = appVersionPair;
        pairs[3] = buildNoPair;
        pairs[4] = manufacturerPair;
        pairs[5] = modelPair;
        pairs[6] = marketPair;
        pairs[7] = applicationIdPair;
        pairs[8] = notificationPair;
        pairs[9] = localCountryPair;
        pairs[10] = simCountryPair;
        pairs[11] = deviceIdPair;
        // String.valueOf renders a null isNewUser as "null" rather than throwing.
        pairs[12] = new Pair2("IsNewUser", String.valueOf(CommonHeaders.isNewUser));
        headers = Pyramid.hashMapOf(pairs);
    }
}
