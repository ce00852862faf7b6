/*
 * Packs a key, sub-key and value into a Callable that queries the service's getStringValue when
 * run; KeyedValueCallableC has the same shape, while B and D call getValue instead.
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class KeyedValueCallableA implements Callable {
    public final ServiceHandle serviceHandle;
    public final String key;
    public final String subKey;
    public final String value;

    public KeyedValueCallableA(ServiceHandle serviceHandle, String key, String subKey, String value) {
        this.serviceHandle = serviceHandle;
        this.key = key;
        this.subKey = subKey;
        this.value = value;
    }

    public final Object call() throws Exception {
        ServiceClient handle;
        ServiceApi remote;
        handle = this.serviceHandle.serviceClient;
        // The api field is read only after connecting, and checkReady is applied to it before the
        // query is sent.
        handle.ensureConnected();
        remote = handle.api;
        ServiceClient.checkReady(remote);
        return remote.getStringValue(this.key, this.subKey, this.value);
    }
}
