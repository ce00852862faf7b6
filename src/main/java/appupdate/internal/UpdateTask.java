/*
 * One runnable step of an update request, chosen by taskType. Type 0 asks the service for update
 * info, 1 asks it to complete an update, and any other value queues the SafeTask held in argument
 * on a ThirdServiceOwner. The first two call through the service held by the WidgetRenderContext's
 * owner, and a RemoteException fails the completion source with a wrapping RuntimeException.
 * Callers post the queuing step, and it carries the call step.
 */
package appupdate.internal;

import app.billing.Logger2;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import analytics.EventTracker;
import app.update.play.SafeTask;
import app.update.play.ThirdServiceOwner;

public final class UpdateTask extends SafeTask {

    public final int taskType;

    public final Object target;

    public final TaskCompletionSource source;

    public final Object argument;

    /**
     * The base class gets source and this task settles source2; the callers shown pass the same
     * object for both.
     */
    public UpdateTask(Object target, TaskCompletionSource source, TaskCompletionSource source2, Object argument, int taskType) {
        super(source);
        this.taskType = taskType;
        this.target = target;
        this.source = source2;
        this.argument = argument;
    }

    /**
     * Builds a type 0 task whose argument is a package name.
     */
    public UpdateTask(WidgetRenderContext context, TaskCompletionSource source, String argument, TaskCompletionSource source2) {
        super(source);
        this.taskType = 0;
        this.target = context;
        this.argument = argument;
        this.source = source2;
    }

    @Override
    public final void execute() {
        switch (taskType) {
            case 0 :
                // requestUpdateInfo
                WidgetRenderContext context = (WidgetRenderContext) target;
                String packageName = (String) argument;
                TaskCompletionSource source = this.source;
                try {
                    // The reply arrives later through ComposeCallback, which holds the completion
                    // source and the package name.
                    context.serviceOwner.service.requestUpdateInfo(context.packageName, WidgetRenderContext.buildRequestBundle(context, packageName), new ComposeCallback(context, source, packageName));
                } catch (RemoteException e) {
                    WidgetRenderContext.LOGGER.error(e, "requestUpdateInfo(%s)", packageName);
                    source.trySetException(new RuntimeException(e));
                }
                return;
            case 1:
                // completeUpdate
                WidgetRenderContext client = (WidgetRenderContext) target;
                TaskCompletionSource source2 = this.source;
                try {
                    // UpdateCompleteCallback turns the reply's error code into the task's result;
                    // the package name in argument is used only in the error log.
                    client.serviceOwner.service.requestCompleteUpdate(client.packageName, WidgetRenderContext.buildCompleteBundle(), new UpdateCompleteCallback(client, new Logger2("OnCompleteUpdateCallback", 5, (byte)0), source2));
                    return;
                }
                catch (RemoteException remoteException) {
                    WidgetRenderContext.LOGGER.error(remoteException, "completeUpdate(%s)", (String)this.argument);
                    source2.trySetException((Exception)new RuntimeException((Throwable)remoteException));
                }
                return;
            default:
                // queue the call and connect to the service
                ThirdServiceOwner owner = (ThirdServiceOwner) target;
                // Under the owner's lock, the source joins the owner's pending tasks and gets a
                // completion listener before the call is queued.
                synchronized (owner.lock) {
                    ThirdServiceOwner owner2 = (ThirdServiceOwner) target;
                    TaskCompletionSource source3 = this.source;
                    owner2.pendingTasks.add(source3);
                    source3.getTask().addOnCompleteListener(new EventTracker(6, owner2, source3));
                    // getAndIncrement returns the old count: the first request sees 0 and logs
                    // nothing, a second sees 1 and logs that it is already connected; the task is
                    // queued either way.
                    if (((ThirdServiceOwner) target).bindCount.getAndIncrement() > 0) {
                        Logger2 logger = ((ThirdServiceOwner) target).logger;
                        logger.debug("Already connected to the service.");
                    }
                    ThirdServiceOwner.enqueueTask((ThirdServiceOwner) target, (SafeTask) argument);
                }
				return;
        }
    }
}
