package telephony.guard;

import android.content.Context;

import com.rennotix.condom.CondomKit;

/**
 * Hands out the guarded managers in place of the "phone" and "telephony_subscription_service"
 * system services.
 */
public final class SpoofServiceSupplier implements CondomKit, CondomKit.SystemServiceSupplier {

    @Override public void onRegister(final CondomKit.CondomKitRegistry registry) {
        registry.OooO00o();
        // These two names must stay identical to the ones checked in getSystemService, or the registered
        // service gets no guarded instance.
        registry.registerSystemService("phone", this);
        registry.registerSystemService("telephony_subscription_service", this);
    }

    @Override public Object getSystemService(final Context context, final String name) {
        if ("phone".equals(name)) return new GuardedTelephonyManager(context);
        if ("telephony_subscription_service".equals(name))
            return new GuardedSubscriptionManager(context);
        // Any other service name gets null from this supplier.
        return null;
    }
}
