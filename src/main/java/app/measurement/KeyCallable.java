/*
 * Fetches the value stored under one key: call makes sure the service client is connected, reads
 * its api only after that, checks it is ready, and returns getValueByKey(key).
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class KeyCallable implements Callable {
    public final ServiceHandle serviceHandle;
    public final String key;

    public KeyCallable(ServiceHandle serviceHandle, String key) {
        this.serviceHandle = serviceHandle;
        this.key = key;
    }

    public final Object call() throws Exception {
        ServiceClient handle;
        ServiceApi remote;
        handle = this.serviceHandle.serviceClient;
        handle.ensureConnected();
        remote = handle.api;
        ServiceClient.checkReady(remote);
        return remote.getValueByKey(this.key);
    }
}
