// Stand-in for the Qiniu uploader's internals (one HTTP request), renamed into this package: URL,
// method, headers, body (cleared once handed on) and timeout in seconds, with the host and the server
// (uploadInfo) it was built for. app.upload4.RequestQueue sends it.
package network.http;

import java.util.Map;

public final class HttpRequest {
    public final String url;
    public final String method;
    public final Map headers;
    public byte[] body;
    public final int timeout;
    public String host;
    public Object uploadInfo;

    public HttpRequest(String url, String method, Map headers, byte[] body, int timeout) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.timeout = timeout;
    }
}
