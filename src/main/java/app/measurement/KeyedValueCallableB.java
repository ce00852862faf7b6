/*
 * Packs a key, sub-key and value into a Callable that queries the service's getValue when run;
 * KeyedValueCallableD has the same shape, while A and C call getStringValue.
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class KeyedValueCallableB implements Callable {
    public final ServiceHandle serviceHandle;
    public final String key;
    public final String subKey;
    public final String value;

    public KeyedValueCallableB(ServiceHandle serviceHandle, String key, String subKey, String value) {
        this.serviceHandle = serviceHandle;
        this.key = key;
        this.subKey = subKey;
        this.value = value;
    }

    public final Object call() throws Exception {
        ServiceClient handle;
        ServiceApi remote;
        handle = this.serviceHandle.serviceClient;
        // Connecting comes first; the api is read only afterwards, and checkReady is applied to it
        // before the query.
        handle.ensureConnected();
        remote = handle.api;
        ServiceClient.checkReady(remote);
        return remote.getValue(this.key, this.subKey, this.value);
    }
}
