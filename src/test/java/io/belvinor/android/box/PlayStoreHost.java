package io.belvinor.android.box;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import com.android.vending.billing.InAppBillingService;
import org.robolectric.RuntimeEnvironment;

/**
 * Puts the Play Store's billing service (the stand-in InAppBillingService) on the Robolectric
 * device, as an installed Play Store offers it: the package manager resolves Play Billing's bind
 * action to it and binding it hands over its binder.
 */
public final class PlayStoreHost {
    private PlayStoreHost() {}

    public static void install() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName service = new ComponentName(InAppBillingService.PACKAGE, InAppBillingService.class.getName());
        Intent bind = new Intent(InAppBillingService.BIND_ACTION).setPackage(InAppBillingService.PACKAGE);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter(InAppBillingService.BIND_ACTION));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(bind).setComponent(service), service, new InAppBillingService());
        // Play services is not on this device: with the Play Store there, the attribution library
        // asks its advertising-id service, and that bind fails as on a device without it.
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
    }
}
