package appupdate.internal;

import app.billing.Logger2;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

import play.integrity.protocol.BinderStub;
import playcore.ServiceCallback;

/**
 * Binder-side callback for one request; each instance completes exactly one task source.
 */
public abstract class AppUpdateCallbackStub extends BinderStub implements ServiceCallback {

    public final WidgetRenderContext manager;

    public final Logger2 logger;

    public final TaskCompletionSource taskSource;

    public AppUpdateCallbackStub(WidgetRenderContext manager, Logger2 logger, TaskCompletionSource taskSource) {
        super();
        this.manager = manager;
        // The descriptor must match the remote service's callback interface, or incoming binder
        // calls will not be routed here.
        this.attachInterface(this, "com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback");
        this.logger = logger;
        this.taskSource = taskSource;
    }

    @Override
    public void onRequestInfo(Bundle bundle) {
        // Removes the request from the owner's bookkeeping first; the subclass then sets the task
        // result.
        manager.serviceOwner.unbindAfterTask(taskSource);
        Logger2 logger = this.logger;
        Object[] objarray = new Object[0];
        logger.debug("onRequestInfo", objarray);
    }

    @Override
    public void onCompleteUpdate(Bundle bundle) {
        manager.serviceOwner.unbindAfterTask(taskSource);
        Logger2 logger = this.logger;
        Object[] objarray = new Object[0];
        logger.debug("onCompleteUpdate", objarray);
    }

    /**
     * The service's answers: transaction 2 is the update info, 3 the complete-update result, each
     * with an optional Bundle (a leading 0 means none). Any other code is not this interface's.
     */
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 2 && code != 3) {
            return false;
        }
        Bundle bundle = data.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(data);
        int unread = data.dataAvail();
        // Leftover bytes mean the sender wrote a different layout, so the answer is not used.
        if (unread > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
        if (code == 2) {
            onRequestInfo(bundle);
        } else {
            onCompleteUpdate(bundle);
        }
        return true;
    }
}
