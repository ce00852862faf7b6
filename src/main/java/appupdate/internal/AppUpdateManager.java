/*
 * Front end for in-app updates: it asks the update service for this package's update info or to
 * finish an installed update, registers install-state listeners, and launches the confirmation
 * flow from an activity. Both service requests take the same path. With no service owner on the
 * client they fail at once. Otherwise an inner UpdateTask that makes the call is wrapped in an
 * outer one that queues it on the owner, and the outer task is posted to the owner's handler. The
 * returned Task completes only when a service callback or a RemoteException settles the shared
 * TaskCompletionSource.
 */
package appupdate.internal;

import app.billing.Logger2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.play.core.install.InstallException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import io.sentry.android.core.SentryLogcatAdapter;

import app.home.InstallStateListener;
import app.update.play.ThirdServiceOwner;

public final class AppUpdateManager implements UpdateCallback {

    public final Context context;

    public final WidgetRenderContext client;

    public final UpdateListenerRegistry listenerRegistry;

    public AppUpdateManager(WidgetRenderContext client, UpdateListenerRegistry listenerRegistry, Context context) {
        new Handler(Looper.getMainLooper());
        this.client = client;
        this.listenerRegistry = listenerRegistry;
        this.context = context;
    }

    public final Task requestCompleteUpdate() {
        String packageName = this.context.getPackageName();
        WidgetRenderContext context = this.client;
        ThirdServiceOwner owner = context.serviceOwner;
        // Without a service owner nothing can be bound, so the call fails at once with
        // InstallException(-9); the onError line is written only when the PlayCore tag is loggable
        // at error level (6).
        if (owner == null) {
            Logger2 logger = WidgetRenderContext.LOGGER;
            Object[] objarray = new Object[]{-9};
            logger.getClass();
            if (Log.isLoggable("PlayCore", 6)) {
                SentryLogcatAdapter.e("PlayCore", Logger2.Companion.formatMessage(logger.prefix, "onError(%d)", objarray));
            }
            return Tasks.forException(new InstallException(-9));
        }
        WidgetRenderContext.LOGGER.debug("completeUpdate(%s)", packageName);
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        // Type 1 makes the completeUpdate call; the type 2 task below queues it on the owner, and
        // both settle the same completion source.
        UpdateTask splitInstallServiceWrapperTask = new UpdateTask(context, taskCompletionSource, taskCompletionSource, packageName, 1);
        UpdateTask splitInstallServiceTask = new UpdateTask(owner, taskCompletionSource, taskCompletionSource, splitInstallServiceWrapperTask, 2);
        Handler handler = owner.getHandler();
        handler.post(splitInstallServiceTask);
        return taskCompletionSource.getTask();
    }

    public final Task requestUpdateInfo2() {
        String packageName = this.context.getPackageName();
        WidgetRenderContext context = this.client;
        ThirdServiceOwner owner = context.serviceOwner;
        if (owner == null) {
            Logger2 logger = WidgetRenderContext.LOGGER;
            Object[] objarray = new Object[]{-9};
            logger.getClass();
            if (Log.isLoggable("PlayCore", 6)) {
                SentryLogcatAdapter.e("PlayCore", Logger2.Companion.formatMessage(logger.prefix, "onError(%d)", objarray));
            }
            return Tasks.forException(new InstallException(-9));
        }
        WidgetRenderContext.LOGGER.debug("requestUpdateInfo(%s)", packageName);
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        // The four-argument constructor gives a type 0 task, the requestUpdateInfo call; it is
        // wrapped and posted the same way as in requestCompleteUpdate.
        UpdateTask splitInstallServiceWrapperTask = new UpdateTask(context, taskCompletionSource, packageName, taskCompletionSource);
        UpdateTask splitInstallServiceTask = new UpdateTask(owner, taskCompletionSource, taskCompletionSource, splitInstallServiceWrapperTask, 2);
        Handler handler = owner.getHandler();
        handler.post(splitInstallServiceTask);
        return taskCompletionSource.getTask();
    }

    /**
     * Locks this manager and then the registry, so adding the listener and updating the receiver
     * happen together; the first listener makes the registry register its receiver.
     */
    public final synchronized void registerListener(InstallStateListener installStateListener) {
        UpdateListenerRegistry registry = this.listenerRegistry;
        synchronized (registry) {
            registry.logger.debug("registerListener");
            registry.listeners.add(installStateListener);
            registry.updateReceiverRegistration();
        }
    }

    public final boolean startUpdateFlow(UpdateAvailability updateAvailability, int updateType, Activity activity) {
        try {
            ConfirmClickForwarder clickForwarder = ConfirmClickForwarder.of(updateType);
            // No availability, or no intent for the chosen update type, means there is nothing to
            // launch.
            if (updateAvailability == null || updateAvailability.pendingIntentFor(clickForwarder) == null) {
                return false;
            }
            // Once the flag is set on this object, later calls with it return false; it is set
            // before launching.
            if (updateAvailability.flowActive) {
                return false;
            }
            updateAvailability.flowActive = true;
            // The activity receives the outcome through onActivityResult with request code 52202.
            activity.startIntentSenderForResult(updateAvailability.pendingIntentFor(clickForwarder).getIntentSender(), 52202, null, 0, 0, 0, null);
            return true;
        } catch (Throwable thrown) {
            // Checked exceptions from startIntentSenderForResult leave through sneakyThrow as they
            // are, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
