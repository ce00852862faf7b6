// Stand-in for the Qiniu uploader's internals (the DNS resolver of one call, kind 23), renamed into
// this package: resolves the host through the system and notes, on the call's metrics, when the
// lookup started and ended.
package app.dispatch2;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import app.httpclient.ArrayUtils;
import okhttp3.Dns;

public final class MultiRoleDispatcher implements Dns {
    private final ArrayUtils state;
    private final int kind;

    public MultiRoleDispatcher(ArrayUtils state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (state.metrics != null && state.metrics.dnsStartTime == null) {
            state.metrics.dnsStartTime = System.currentTimeMillis();
        }
        try {
            return Dns.SYSTEM.lookup(hostname);
        } finally {
            if (state.metrics != null) {
                state.metrics.dnsEndTime = System.currentTimeMillis();
            }
        }
    }
}
