// Stand-in for the Qiniu uploader's internals (a region's request metrics), renamed into this package:
// the region asked and, in items, the requests sent to it, newest first.
package network.transport;

import java.util.ArrayList;
import java.util.List;

import network.connection.ConnectionHelper;

public final class RequestTransport {
    public final ConnectionHelper region;
    public final List<Object> items = new ArrayList<>();

    public RequestTransport(ConnectionHelper region) {
        this.region = region;
    }
}
