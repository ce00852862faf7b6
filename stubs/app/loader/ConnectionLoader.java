// Stand-in for the Qiniu uploader's zone query (the SDK is not served), under the name UploadSingle
// gives it: ties the token to the zone's upload server before an upload starts.
package app.loader;

import app.misc.UpToken;
import app.misc.UploadZone;
import network.connection.Result;

public final class ConnectionLoader {
    private ConnectionLoader() {
    }

    public static void load(UploadZone zone, UpToken token) {
        String host = zone == null ? null : zone.host;
        token.server = host == null || host.isEmpty() ? null : new Result(host, token.token);
    }
}
