package appupdate.internal;

import app.billing.Logger2;

import android.os.Bundle;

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
        super(1);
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
        manager.serviceOwner.complete(taskSource);
        Logger2 logger = this.logger;
        Object[] objarray = new Object[0];
        logger.debug("onRequestInfo", objarray);
    }

    @Override
    public void onCompleteUpdate(Bundle bundle) {
        manager.serviceOwner.complete(taskSource);
        Logger2 logger = this.logger;
        Object[] objarray = new Object[0];
        logger.debug("onCompleteUpdate", objarray);
    }
}
