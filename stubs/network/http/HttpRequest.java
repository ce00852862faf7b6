// Stand-in for the Qiniu uploader's internals (one HTTP request), renamed into this package: URL,
// method, headers, body (cleared once handed on) and timeout in seconds, with the host and server it
// was built for.
package network.http;

import java.util.HashMap;

import network.connection.Result;

public final class HttpRequest {
    public final String url;
    public final String method;
    public final HashMap headers;
    public byte[] data;
    public final int timeoutSeconds;
    public String host;
    public Result result;

    public HttpRequest(String url, String method, HashMap headers, byte[] data, int timeoutSeconds) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.data = data;
        this.timeoutSeconds = timeoutSeconds;
    }
}
