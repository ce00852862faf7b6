package appupdate.internal;

import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.install.InstallException;

import app.billing.Logger2;

/**
 * The update service's answer to requestUpdateInfo (UpdateTask type 0): an error code fails the
 * task with InstallException; otherwise the task gets the update's availability, install status,
 * download sizes and the flow intents as an UpdateAvailability (the manager's startUpdateFlow takes
 * it).
 */
public final class ComposeCallback extends AppUpdateCallbackStub {
    public final String packageName;

    public ComposeCallback(WidgetRenderContext manager, TaskCompletionSource source, String packageName) {
        super(manager, new Logger2("OnRequestInstallCallback", 5, (byte) 0), source);
        this.packageName = packageName;
    }

    @Override
    public final void onRequestInfo(Bundle bundle) {
        super.onRequestInfo(bundle);
        TaskCompletionSource source = this.taskSource;
        int code = bundle.getInt("error.code", -2);
        if (code != 0) {
            source.trySetException(new InstallException(code));
            return;
        }
        source.trySetResult(new UpdateAvailability(
                bundle.getInt("update.availability"),
                bundle.getInt("install.status", 0),
                bundle.getLong("bytes.downloaded"),
                bundle.getLong("total.bytes.to.download"),
                (PendingIntent) bundle.getParcelable("blocking.intent"),
                (PendingIntent) bundle.getParcelable("nonblocking.intent"),
                (PendingIntent) bundle.getParcelable("blocking.destructive.intent"),
                (PendingIntent) bundle.getParcelable("nonblocking.destructive.intent"),
                null));
    }
}
