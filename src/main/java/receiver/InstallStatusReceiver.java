package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.ArrayList;

import appupdate.internal.UpdateListenerRegistry;

/**
 * The install-status broadcast of the update service (UpdateListenerRegistry registers it for
 * ACTION_INSTALL_STATUS while listeners exist, kind 12): each broadcast becomes an InstallState
 * (status, downloaded and total bytes, error code, package) handed to every registered listener.
 */
public final class InstallStatusReceiver extends BroadcastReceiver {
    public final UpdateListenerRegistry registry;
    public final int kind;

    public InstallStatusReceiver(UpdateListenerRegistry registry, int kind) {
        this.registry = registry;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (kind != 12 || intent == null) {
            return;
        }
        final int status = intent.getIntExtra("install.status", 0);
        final long downloaded = intent.getLongExtra("bytes.downloaded", 0L);
        final long total = intent.getLongExtra("total.bytes.to.download", 0L);
        final int errorCode = intent.getIntExtra("error.code", 0);
        final String packageName = intent.getStringExtra("package.name");
        InstallState state = new InstallState() {
            @Override public int installErrorCode() { return errorCode; }
            @Override public int installStatus() { return status; }
            @Override public long bytesDownloaded() { return downloaded; }
            @Override public long totalBytesToDownload() { return total; }
            @Override public String packageName() { return packageName; }
        };
        registry.logger.debug("ListenerRegistryBroadcastReceiver.onReceive: %s", new Object[]{state});
        ArrayList listeners;
        synchronized (registry) {
            listeners = new ArrayList(registry.listeners);
        }
        for (Object listener : listeners) {
            ((InstallStateUpdatedListener) listener).onStateUpdate(state);
        }
    }
}
