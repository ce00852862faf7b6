/*
 * Settles a completeUpdate request from the service's reply, after the base class has unbound from
 * the service and logged the call.
 */
package appupdate.internal;

import app.billing.Logger2;

import android.os.Bundle;

import com.google.android.play.core.install.InstallException;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class UpdateCompleteCallback extends AppUpdateCallbackStub {

    public UpdateCompleteCallback(WidgetRenderContext context, Logger2 logger, TaskCompletionSource source) {
        super(context, logger, source);
    }

    @Override
    public final void onCompleteUpdate(Bundle bundle) {
        super.onCompleteUpdate(bundle);
        TaskCompletionSource source = this.taskSource;
        // A missing error code reads as -2, which fails the task with InstallException(-2); only 0
        // succeeds, with a null result, and trySet leaves an already settled task unchanged.
        int code = bundle.getInt("error.code", -2);
        if (code != 0) {
            source.trySetException(new InstallException(bundle.getInt("error.code", -2)));
        } else {
            source.trySetResult(null);
        }
    }
}
