/*
 * Always fails: call connects the service client, checks that its sink is ready, reports the
 * unexpected call through that sink and then throws IllegalStateException, so any future running
 * it completes exceptionally.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.zzaw;

import java.util.concurrent.Callable;

public final class UnsupportedClientCallable implements Callable {
    public final ServiceHandle serviceHandle;

    public UnsupportedClientCallable(ServiceHandle handle, zzaw aw, String key) {
        this.serviceHandle = handle;
    }

    @Override
    public final Object call() throws Exception {
        ServiceClient serviceClient = serviceHandle.serviceClient;
        serviceClient.ensureConnected();
        ServiceSink serviceSink = serviceClient.sink;
        ServiceClient.checkReady(serviceSink);
        serviceSink.reportUnexpected();
        throw new IllegalStateException("Unexpected call on client side");
    }
}
