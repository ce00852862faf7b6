// Stand-in for the Qiniu uploader's internals (one request's metrics), renamed into this package: the
// times of the call's phases (epoch ms, null until reached), the peer's address and the bytes sent,
// filled by the OkHttp event listener app.httpclient.CarTabAdapter; app.upload4.RequestQueue reports them.
package app.metrics;

import java.util.Map;

import network.http.HttpRequest;

public final class AgreeClickListener {
    public HttpRequest request;
    public String remoteIp;
    public Long port;
    public Long startTime;
    public Long endTime;
    public Long dnsStartTime;
    public Long dnsEndTime;
    public Long connectStartTime;
    public Long connectEndTime;
    public Long tlsStartTime;
    public Long tlsEndTime;
    public Long requestStartTime;
    public Long requestEndTime;
    public Long responseStartTime;
    public Long responseEndTime;
    public long sentHeaderBytes;
    public long sentBodyBytes;

    /** Milliseconds from start to end, or null when either was not reached. */
    public static Long elapsedTime(Long start, Long end) {
        if (start == null || end == null) {
            return null;
        }
        return end - start;
    }

    /** The request's size: its header lines ("name: value\r\n") and its body. */
    public long totalBytes() {
        if (request == null) {
            return 0L;
        }
        long total = 0L;
        if (request.headers != null) {
            for (Object entry : request.headers.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                total += String.valueOf(e.getKey()).length() + String.valueOf(e.getValue()).length() + 4;
            }
        }
        if (request.body != null) {
            total += request.body.length;
        }
        return total;
    }
}
