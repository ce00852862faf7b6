package telephony.guard;

import android.content.Context;

import com.rennotix.condom.CondomKit;

/**
 * Hands out the guarded managers in place of the "phone" and "telephony_subscription_service"
 * system services.
 */
public final class SpoofServiceSupplier implements CondomKit, CondomKit.SystemServiceSupplier {

    @Override public void OooO0O0(final CondomKit.CondomKitRegistry registry) {
        registry.OooO00o();
        // These two names must stay identical to the ones checked in OooO00o, or the registered
        // service gets no guarded instance.
        registry.OooO0O0("phone", this);
        registry.OooO0O0("telephony_subscription_service", this);
    }

    @Override public Object OooO00o(final Context context, final String name) {
        if ("phone".equals(name)) return new GuardedTelephonyManager(context);
        if ("telephony_subscription_service".equals(name))
            return new GuardedSubscriptionManager(context);
        // Any other service name gets null from this supplier.
        return null;
    }
}
