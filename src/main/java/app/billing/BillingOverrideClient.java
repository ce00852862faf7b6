package app.billing;

import com.google.android.gms.internal.play_billing.zzav;
import com.google.android.gms.internal.play_billing.zzkd;

/**
 * A client's link to Play's billing override (testing) service, as ServiceConnectionImpl case 0
 * keeps it: the bound service, the connection state (0 disconnected, 2 connected) and the
 * callback told of the library's "ApiSuccess" log payload once the service connects.
 */
public final class BillingOverrideClient {
    public volatile zzav overrideService;
    public volatile int state;
    public final Callback callback;

    public BillingOverrideClient(Callback callback) {
        this.callback = callback;
    }

    /** Hears the library's log payload (built by zzcg.zzd) for an event the client reports. */
    public interface Callback {
        void onResult(zzkd apiSuccess);
    }
}
