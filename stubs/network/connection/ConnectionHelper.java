// Stand-in for the Qiniu uploader's internals (an upload region), renamed into this package: it hands
// out the server to try next. BillingBroadcastManager.processResult asks with the server that just
// failed (null at first) and whether the old server list is to be used after a TLS failure.
package network.connection;

public interface ConnectionHelper {
    /** The next server to try, or null when the region has none left. */
    Result resolve(boolean useOldServers, Result failed);
}
