// Stand-in for the Qiniu uploader's internals (the OkHttp event listener of one call), renamed into
// this package: writes the times of the call's phases, the peer's address and the bytes sent into the
// call's AgreeClickListener metrics.
package app.httpclient;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import app.metrics.AgreeClickListener;
import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;

public final class CarTabAdapter extends EventListener {
    private final ArrayUtils state;

    public CarTabAdapter(ArrayUtils state) {
        this.state = state;
    }

    private static Long now() {
        return System.currentTimeMillis();
    }

    @Override
    public void callStart(Call call) {
        state.metrics.startTime = now();
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        state.metrics.dnsStartTime = now();
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        state.metrics.dnsEndTime = now();
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        AgreeClickListener metrics = state.metrics;
        metrics.connectStartTime = now();
        if (inetSocketAddress.getAddress() != null) {
            metrics.remoteIp = inetSocketAddress.getAddress().getHostAddress();
        }
        metrics.port = (long) inetSocketAddress.getPort();
    }

    @Override
    public void secureConnectStart(Call call) {
        state.metrics.tlsStartTime = now();
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        state.metrics.tlsEndTime = now();
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        state.metrics.connectEndTime = now();
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        state.metrics.connectEndTime = now();
    }

    @Override
    public void requestHeadersStart(Call call) {
        state.metrics.requestStartTime = now();
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        state.metrics.sentHeaderBytes = request.headers().byteCount();
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        state.metrics.requestEndTime = now();
        state.metrics.sentBodyBytes = byteCount;
    }

    @Override
    public void responseHeadersStart(Call call) {
        AgreeClickListener metrics = state.metrics;
        if (metrics.requestEndTime == null) {
            metrics.requestEndTime = now();
        }
        metrics.responseStartTime = now();
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        state.metrics.responseEndTime = now();
    }

    @Override
    public void callEnd(Call call) {
        state.metrics.endTime = now();
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        state.metrics.endTime = now();
    }
}
