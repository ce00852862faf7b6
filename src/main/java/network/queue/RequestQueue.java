// The Qiniu uploader's single-request sender, kept in the tree under the name BillingBroadcastManager gives
// it (the SDK is not served): sends one HttpRequest through OkHttp and hands the outcome (status, X-Reqid,
// the error text, the JSON answer) to the request's RequestState. status is 1 while a request runs, 2 once
// answered; pending lists the requests sent for the current call.
package network.queue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import billing.BillingResponse;
import handlers.ServiceHandlerConfig;
import network.callback.RequestCallback;
import network.connection.Result;
import network.http.HttpRequest;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import params.RequestParams;
import request.RequestState;

public final class RequestQueue {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType OCTET_STREAM = MediaType.get("application/octet-stream");

    public final Object config;
    public final Object options;
    public final Object token;
    public final Result info;
    public final ServiceHandlerConfig uploadState;
    public volatile int status;
    public ArrayList pending = new ArrayList();

    public RequestQueue(Object config, Object options, Object token, Result info, ServiceHandlerConfig uploadState) {
        this.config = config;
        this.options = options;
        this.token = token;
        this.info = info;
        this.uploadState = uploadState;
    }

    /**
     * Sends the request (on OkHttp's threads when async, else on this thread). Unless anonymous, the
     * server's upload token goes along as "Authorization: UpToken ...".
     */
    public void enqueue(HttpRequest request, boolean async, boolean anonymous, RequestParams retry,
                        RequestCallback progress, RequestState complete) {
        if (uploadState != null && uploadState.cancelled) {
            finish(complete, new BillingResponse(-2, null, "cancelled by user"), null);
            return;
        }
        pending.add(request);
        Request.Builder builder = new Request.Builder().url(request.url);
        if (request.headers != null) {
            for (Object entry : request.headers.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                builder.header(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
        }
        if (!anonymous && request.result != null && request.result.token != null) {
            builder.header("Authorization", "UpToken " + request.result.token);
        }
        RequestBody body = null;
        if (request.data != null) {
            body = new ProgressBody(request.data, progress);
        } else if (!"GET".equals(request.method) && !"HEAD".equals(request.method)) {
            body = RequestBody.create(new byte[0], OCTET_STREAM);
        }
        builder.method(request.method, body);
        OkHttpClient client = CLIENT.newBuilder()
                .callTimeout(request.timeoutSeconds, TimeUnit.SECONDS)
                .build();
        Call call = client.newCall(builder.build());
        if (async) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call c, IOException e) {
                    finish(complete, new BillingResponse(-1, null, e.getMessage()), null);
                }

                @Override
                public void onResponse(Call c, Response response) {
                    handle(response, complete);
                }
            });
        } else {
            try {
                handle(call.execute(), complete);
            } catch (IOException e) {
                finish(complete, new BillingResponse(-1, null, e.getMessage()), null);
            }
        }
    }

    private void handle(Response response, RequestState complete) {
        JSONObject json = null;
        String error = null;
        try {
            String text = response.body() != null ? response.body().string() : "";
            if (text.length() > 0) {
                json = new JSONObject(text);
                error = json.optString("error", null);
            }
        } catch (Exception e) {
            error = e.getMessage();
        } finally {
            response.close();
        }
        if (response.isSuccessful()) {
            error = null;
        } else if (error == null) {
            error = response.message();
        }
        finish(complete, new BillingResponse(response.code(), response.header("X-Reqid"), error), json);
    }

    private void finish(RequestState complete, BillingResponse response, JSONObject json) {
        status = 2;
        complete.dispatch(response, pending, json);
    }

    /** The body bytes, reporting progress once they are written. */
    private static final class ProgressBody extends RequestBody {
        private final byte[] data;
        private final RequestCallback progress;

        ProgressBody(byte[] data, RequestCallback progress) {
            this.data = data;
            this.progress = progress;
        }

        @Override
        public MediaType contentType() {
            return OCTET_STREAM;
        }

        @Override
        public long contentLength() {
            return data.length;
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            sink.write(data);
            if (progress != null) {
                progress.onProgress(data.length, data.length);
            }
        }
    }
}
