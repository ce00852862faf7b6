// Stand-in for the Qiniu uploader's internals (its OkHttp client for one call), renamed into this
// package: the call's metrics, request, client, call and result handler; turns the server's answer or
// the failure into a BillingResponse (status, X-Reqid, error text) and hands it, the metrics and the
// JSON answer to the handler.
package app.httpclient;

import java.io.IOException;
import java.net.ConnectException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.json.JSONObject;

import app.metrics.AgreeClickListener;
import app.upload4.UploadRetryTask;
import billing.BillingResponse;
import network.http.HttpRequest;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public final class ArrayUtils {
    public AgreeClickListener metrics;
    public HttpRequest request;
    public OkHttpClient httpClient;
    public UploadRetryTask callback;
    public Call call;

    /** The status code a failed call reports: -2 cancelled, -1 network error, or the failure's kind. */
    public static int statusCodeFor(Exception e) {
        String message = e.getMessage();
        if (message != null && message.contains("Canceled")) {
            return -2;
        }
        if (e instanceof UnknownHostException) {
            return -1003;
        }
        if (message != null && message.startsWith("Broken pipe")) {
            return -1005;
        }
        if (e instanceof SocketTimeoutException) {
            return -1001;
        }
        if (e instanceof ConnectException) {
            return -1004;
        }
        if (e instanceof ProtocolException) {
            return -1011;
        }
        if (e instanceof SSLException) {
            return -1200;
        }
        return -1;
    }

    public void reportError(HttpRequest request, int code, String message, UploadRetryTask handler) {
        BillingResponse response = new BillingResponse(code, null, message);
        finish(response, null, handler);
    }

    public void handleResponse(HttpRequest request, Response response, UploadRetryTask handler) {
        int code = response.code();
        String reqId = response.header("X-Reqid");
        JSONObject json = null;
        String error = null;
        try {
            String text = response.body() != null ? response.body().string() : "";
            if (text.length() > 0) {
                json = new JSONObject(text);
            }
        } catch (IOException e) {
            code = statusCodeFor(e);
            error = e.getMessage();
        } catch (Exception e) {
            // Not a JSON answer: kept as the error text when the status is an error.
            error = e.getMessage();
        } finally {
            response.close();
        }
        if (code != 200) {
            if (json != null && json.optString("error", null) != null) {
                error = json.optString("error");
            } else if (error == null) {
                error = response.message();
            }
        } else {
            error = null;
        }
        finish(new BillingResponse(code, reqId, error), json, handler);
    }

    private void finish(BillingResponse response, JSONObject json, UploadRetryTask handler) {
        if (metrics != null && metrics.endTime == null) {
            metrics.endTime = System.currentTimeMillis();
        }
        handler.handleResponse(response, metrics, json);
    }
}
