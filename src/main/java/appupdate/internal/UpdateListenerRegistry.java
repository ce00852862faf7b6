/*
 * Keeps the set of install-state listeners and keeps one broadcast receiver for install-status
 * broadcasts registered while that set is non-empty. Callers change the set and then call
 * updateReceiverRegistration while holding the registry's lock, as registerListener does.
 */
package appupdate.internal;

import app.billing.Logger2;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import java.util.HashSet;

import app.birth.SystemCompat;
import receiver.InstallStatusReceiver;

public final class UpdateListenerRegistry {

    public final Context context;

    public final Logger2 logger;

    public final IntentFilter intentFilter;

    public final HashSet listeners;

    public InstallStatusReceiver receiver;

    public UpdateListenerRegistry(Context context) {
        Logger2 logger = new Logger2("AppUpdateListenerRegistry", 5, (byte) 0);
        IntentFilter intentFilter = new IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS");
        this.listeners = new HashSet();
        this.receiver = null;
        this.logger = logger;
        this.intentFilter = intentFilter;
        Context applicationContext = context.getApplicationContext();
        // The application context is used when there is one, so the registration is not tied to a
        // shorter-lived context that was passed in.
        this.context = applicationContext != null ? applicationContext : context;
    }

    public final void updateReceiverRegistration() {
        HashSet listeners = this.listeners;
        boolean isEmpty = listeners.isEmpty();
        Context context = this.context;
        IntentFilter intentFilter = this.intentFilter;
        // Registers only when there are listeners and no receiver yet, so repeated calls with
        // listeners present do nothing; API 33 onward goes through the SystemCompat helper.
        if (!isEmpty && this.receiver == null) {
            InstallStatusReceiver installStatusReceiver = new InstallStatusReceiver(this, 12);
            this.receiver = installStatusReceiver;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                SystemCompat.registerReceiver(context, installStatusReceiver, intentFilter);
            } else {
                context.registerReceiver(installStatusReceiver, intentFilter);
            }
        }
        // An emptied set unregisters the receiver and clears the field, so the next listener
        // registers a fresh one.
        if (listeners.isEmpty()) {
            InstallStatusReceiver installStatusReceiver2 = this.receiver;
            if (installStatusReceiver2 != null) {
                context.unregisterReceiver(installStatusReceiver2);
                this.receiver = null;
            }
        }
    }
}
