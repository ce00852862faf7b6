/*
 * Builds a static hash map of thirteen request headers once, when the class loads. The headers
 * describe the OS and its version, the fixed app version and build number, the device maker and
 * model, the market, whether notifications are enabled, local and SIM countries, the device
 * identity and a new-user flag. isNewUser is a static that the initializer fills only if it is
 * still null.
 */
package app.network;

import android.os.Build;

import kotlin.Pair;
import app.explore3.ActivityLauncher;
import app.explore3.AppUtilsKt;
import app.explore3.DeviceUtils;
import app.identity.IdentityStore;
import kotlin.collections.MapsKt;
import app.sentry.AppContextHolder;

public abstract class CommonHeaders {
    public static Boolean isNewUser;
    public static final Object headers;

    static {
        Pair osPair = new Pair("OS", "Android");
        Pair osVersionPair = new Pair("OS-Version", String.valueOf(Build.VERSION.SDK_INT));
        Pair appVersionPair = new Pair("App-Version", "1.27.31");
        Pair buildNoPair = new Pair("App-BuildNo", "384");
        Pair manufacturerPair = new Pair("Manufacturer", Build.MANUFACTURER);
        Pair modelPair = new Pair("Model", Build.MODEL);
        String market = DeviceUtils.market;
        // An unset or empty market falls back to "googleplay", which is also stored back
        if (market == null || market.length() <= 0) {
            market = "googleplay";
            // The fallback is written into DeviceUtils.market as well, so other readers of that
            // field see the same value as this header.
            DeviceUtils.market = "googleplay";
        }
        Pair marketPair = new Pair("Market", market);
        Pair applicationIdPair = new Pair("ApplicationId", "io.belvinor.android.box");
        AppContextHolder contextHolder = AppContextHolder.INSTANCE;
        // Captured once at class load, so a later change to the notification setting does not
        // change this header.
        Pair notificationPair = new Pair("Notification-Status", AppUtilsKt.areNotificationsEnabled2(contextHolder.getContext()) ? "ON" : "OFF");
        Pair localCountryPair = new Pair("Local-Country", DeviceUtils.getCountryCode());
        Pair simCountryPair = new Pair("Sim-Country", DeviceUtils.getSimCountryCode());
        Pair deviceIdPair = new Pair("x-jike-device-id", IdentityStore.INSTANCE.getIdentity().deviceId);
        // Filled only if nothing has set it yet; either way, its string form goes into IsNewUser.
        if (CommonHeaders.isNewUser == null) {
            isNewUser = ActivityLauncher.isNewUser(contextHolder.getContext());
        }
        // The array order only fixes the pairs' positions here; hashMapOf builds a HashMap, which
        // does not keep insertion order.
        Pair[] pairs = new Pair[13];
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
        pairs[12] = new Pair("IsNewUser", String.valueOf(CommonHeaders.isNewUser));
        headers = MapsKt.hashMapOf(pairs);
    }
}
