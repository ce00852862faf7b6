package app.billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.internal.play_billing.zzau;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.internal.play_billing.zzkd;

import java.util.Objects;

import play.integrity.protocol.ServiceConnectedTask;
import play.integrity.protocol.CleanupTask;
import play.integrity.protocol.IntegrityServiceConnection;

import app.update.play.ThirdServiceOwner;

import app.update.play.ServiceDisconnectedEvent;
import app.update.play.ServiceConnectedEvent;

/**
 * Bridges Android service callbacks to one of four owners, picked by type: 0 billing override
 * client, 1 integrity connection, 2 legacy owner, any other value the third owner. The delegate
 * must be of the class its type expects, or the cast throws ClassCastException.
 */
public final class ServiceConnectionImpl implements ServiceConnection {

    public final int type;
    public final Object delegate;

    public ServiceConnectionImpl(Object impl, int type) {
        this.type = type;
        this.delegate = impl;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Only case 0 changes owner state right on the binder thread; the other owners get a task
        // posted to their own handler, so their work runs on that handler's thread.
        switch (this.type) {
            case 0:
                zze.zzk("BillingClientTesting", "Billing Override Service connected.");
                Object impl = this.delegate;
                ((BillingOverrideClient) impl).overrideService = zzau.zzc(iBinder);
                ((BillingOverrideClient) impl).state = 2;
                BillingOverrideClient impl2 = (BillingOverrideClient) impl;
                // The callback is told of success with response code 26; a null response stops the
                // call here with a NullPointerException and the callback never runs.
                zzkd requestState = BillingUtils.createResponse(26);
                Objects.requireNonNull(requestState, "ApiSuccess should not be null");
                impl2.callback.onResult(requestState);
                return;
            case 1:
                IntegrityServiceConnection impl3 = (IntegrityServiceConnection) this.delegate;
                impl3.logger.log("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
                // The binder goes into the posted task, so the connection is finished on the
                // owner's handler thread and not in this callback.
                impl3.getHandler().post(new ServiceConnectedTask(this, iBinder));
                return;
            case 2:
                ThirdServiceOwner impl4 = (ThirdServiceOwner) this.delegate;
                impl4.logger.log("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
                impl4.getHandler().post(new ServiceConnectedEvent(this, iBinder));
                return;
            default:
                ThirdServiceOwner owner = (ThirdServiceOwner) this.delegate;
                owner.logger.log("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
                ServiceConnectedEvent event = new ServiceConnectedEvent(this, iBinder);
                owner.getHandler().post(event);
                return;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // Each branch undoes what the matching onServiceConnected branch did.
        switch (this.type) {
            case 0:
                zze.zzl("BillingClientTesting", "Billing Override Service disconnected.");
                BillingOverrideClient billingOverrideClient = (BillingOverrideClient) this.delegate;
                // Service and state go back to null and 0 together, so the client will not use a
                // stale binder.
                billingOverrideClient.overrideService = null;
                billingOverrideClient.state = 0;
                return;
            case 1:
                IntegrityServiceConnection impl = (IntegrityServiceConnection) this.delegate;
                impl.logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
                // The value 1 passed to the cleanup task marks this as a disconnect; the matching
                // tasks for types 2 and the default get the same value.
                impl.getHandler().post(new CleanupTask(this, 1));
                return;
            case 2:
                ThirdServiceOwner impl5 = (ThirdServiceOwner) this.delegate;
                impl5.logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
                impl5.getHandler().post(new ServiceDisconnectedEvent(this, 1));
                return;
            default:
                ThirdServiceOwner impl2 = (ThirdServiceOwner) this.delegate;
                impl2.logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
                ServiceDisconnectedEvent event = new ServiceDisconnectedEvent(this, 1);
                impl2.getHandler().post(event);
                return;
        }
    }
}
