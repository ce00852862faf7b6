/*
 * Builds and runs one OkHttp upload call per request and records a metrics entry for finished
 * requests. execute creates a fresh ArrayUtils call state and stores it in callState. It attaches
 * a timing listener (AgreeClickListener) and the request to that state, builds a dedicated
 * OkHttpClient, and converts the HttpRequest into an OkHttp Request (GET or POST only). It then
 * enqueues the call or runs it on the calling thread. Outcomes go to the state's handleResponse or
 * reportError, with an UploadRetryTask as the callback. reportRequestMetrics turns a
 * BillingResponse, the request and the captured timings into a key/value record and hands it to
 * EntityInsertionAdapter2.instance.
 */
package app.upload4;

import handlers.ServiceHandlerConfig;

import events.ServiceEventsConfig;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.ui.helpers2.DialogHelper;

import app.dispatch2.MultiRoleDispatcher;

import request.RequestState;

import app.report.EntityInsertionAdapter2;

import billing.BillingResponse;

import app.prefetch.ComposeUiHelperM;

import app.httpclient.ArrayUtils;
import app.httpclient.AppPrefs;
import app.httpclient.ByteArrayBody;
import app.httpclient.CarTabAdapter;
import app.httpclient.CoroutineSuspendMarker;
import app.httpclient.CountingRequestBody;
import app.httpclient.NetworkInterceptor;

import network.connection.Result;

import app.measurement.CallbackAdapter;

import app.explore3.BillingContext;

import app.core.MultiRoleHandler;

import network.http.HttpRequest;

import app.metrics.AgreeClickListener;

import network.callback.RequestCallback;
import params.RequestParams;

import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class RequestQueue {
    public final BillingContext requestFactory;
    public final ServiceEventsConfig listener;
    public final BillingContext responseConverter;
    public final Result logSource;
    public final ServiceHandlerConfig logSink;
    /**
     * Set to 1 by the constructor.
     */
    public int retryCount;
    /**
     * Replaced by a new ArrayUtils on every execute call, so it refers only to the most recent
     * call.
     */
    public ArrayUtils callState;
    public ArrayList pendingItems;

    public RequestQueue(BillingContext requestFactory, ServiceEventsConfig listener, BillingContext responseConverter, Result logSource, ServiceHandlerConfig logSink) {
        this.requestFactory = requestFactory;
        this.listener = listener;
        this.responseConverter = responseConverter;
        this.logSource = logSource;
        this.logSink = logSink;
        this.retryCount = 1;
    }

    /**
     * Builds the metrics record field by field; putIfNotNull takes the value first and the key
     * second.
     */
    public final void reportRequestMetrics(
            BillingResponse billingResponse,
            HttpRequest httpRequest,
            AgreeClickListener agreeClickListener) {
        Result info = this.logSource;
        // Nothing is recorded when the upload type is "uplog" or when no timing listener was
        // captured.
        if (!info.upType.equals("uplog") && agreeClickListener != null) {
            long currentTimeMillis = DialogHelper.currentTimeMillis();

            MultiRoleHandler multiRoleHandler = new MultiRoleHandler(27);

            multiRoleHandler.putIfNotNull("request", "log_type");

            // Whole seconds, truncated: 12,345 ms gives 12.
            multiRoleHandler.putIfNotNull(currentTimeMillis / 1000L, "up_time");

            // Status code as a decimal string, so 200 becomes "200" and -4 becomes "-4".
            multiRoleHandler.putIfNotNull(String.format("%d", Integer.valueOf(billingResponse.statusCode)), "status_code");

            multiRoleHandler.putIfNotNull(billingResponse.reqId, "req_id");

            multiRoleHandler.putIfNotNull(httpRequest.host, "host");

            multiRoleHandler.putIfNotNull(agreeClickListener.remoteIp, "remote_ip");

            multiRoleHandler.putIfNotNull(agreeClickListener.port, "port");

            multiRoleHandler.putIfNotNull(info.targetBucket, "target_bucket");

            // Each elapsed time comes from a start/end pair passed to
            // AgreeClickListener.elapsedTime.
            multiRoleHandler.putIfNotNull(AgreeClickListener.elapsedTime(agreeClickListener.startTime, agreeClickListener.endTime), "total_elapsed_time");

            multiRoleHandler.putIfNotNull(AgreeClickListener.elapsedTime(agreeClickListener.dnsStartTime, agreeClickListener.dnsEndTime), "dns_elapsed_time");

            multiRoleHandler.putIfNotNull(AgreeClickListener.elapsedTime(agreeClickListener.connectStartTime, agreeClickListener.connectEndTime), "connect_elapsed_time");

            multiRoleHandler.putIfNotNull(AgreeClickListener.elapsedTime(agreeClickListener.tlsStartTime, agreeClickListener.tlsEndTime), "tls_connect_elapsed_time");

            multiRoleHandler.putIfNotNull(AgreeClickListener.elapsedTime(agreeClickListener.requestStartTime, agreeClickListener.requestEndTime), "request_elapsed_time");

            multiRoleHandler.putIfNotNull(AgreeClickListener.elapsedTime(agreeClickListener.requestEndTime, agreeClickListener.responseStartTime), "wait_elapsed_time");

            multiRoleHandler.putIfNotNull(AgreeClickListener.elapsedTime(agreeClickListener.requestEndTime, agreeClickListener.responseStartTime), "response_elapsed_time");

            multiRoleHandler.putIfNotNull(AgreeClickListener.elapsedTime(agreeClickListener.responseStartTime, agreeClickListener.responseEndTime), "response_elapsed_time");

            multiRoleHandler.putIfNotNull(info.fileOffset, "file_offset");

            // bytes_sent is the smaller of the total and the header plus body bytes actually sent:
            // total 1000 with 1200 sent gives 1000, and 800 sent gives 800.
            long total = agreeClickListener.totalBytes();
            long sent = agreeClickListener.sentHeaderBytes + agreeClickListener.sentBodyBytes;
            if (sent <= total) {
                total = sent;
            }
            multiRoleHandler.putIfNotNull(total, "bytes_sent");

            multiRoleHandler.putIfNotNull(agreeClickListener.totalBytes(), "bytes_total");

            multiRoleHandler.putIfNotNull(android.os.Process.myPid(), "pid");

            multiRoleHandler.putIfNotNull(Thread.currentThread().getId(), "tid");

            multiRoleHandler.putIfNotNull(info.targetRegionId, "target_region_id");

            multiRoleHandler.putIfNotNull(info.currentRegionId, "current_region_id");

            String errorType = MultiRoleHandler.errorTypeOf(billingResponse);
            multiRoleHandler.putIfNotNull(errorType, "error_type");

            String errorDescription = null;
            // A description is only recorded when errorTypeOf reports an error type and the
            // response carries a message, so a message on a non-error response is dropped.
            if (errorType != null) {
                String message = billingResponse.message;
                if (message != null) {
                    errorDescription = message;
                }
            }
            multiRoleHandler.putIfNotNull(errorDescription, "error_description");

            multiRoleHandler.putIfNotNull(info.upType, "up_type");

            String property = System.getProperty("os.name");
            multiRoleHandler.putIfNotNull(property, "os_name");

            String property2 = System.getProperty("os.version");
            multiRoleHandler.putIfNotNull(property2, "os_version");

            String str2 = "Android";
            multiRoleHandler.putIfNotNull(str2, "sdk_name");

            String str3 = "8.0.3";
            multiRoleHandler.putIfNotNull(str3, "sdk_version");

            multiRoleHandler.putIfNotNull(currentTimeMillis, "client_time");

            // uploadInfo must be a Result, or these casts throw ClassCastException.
            multiRoleHandler.putIfNotNull(((Result) httpRequest.uploadInfo).currentRegionId, "prefetched_dns_source");

            Long prefetchedAt = ((Result) httpRequest.uploadInfo).fileOffset;
            // Recorded only when present, as that value minus the current time: 5000 with a
            // current time of 8000 gives -3000.
            if (prefetchedAt != null) {
                multiRoleHandler.putIfNotNull(prefetchedAt - currentTimeMillis, "prefetched_before");
            }

            multiRoleHandler.putIfNotNull(ComposeUiHelperM.shared.lastErrorMessage, "prefetched_error_message");

            // The record is reported under responseConverter.primary, which must be a String.
            EntityInsertionAdapter2.instance.report(multiRoleHandler, (String) responseConverter.primary);
        }
    }

    /**
     * Sets up per-call state and a client, converts the request, then runs it. With async true it
     * returns at once and the callback handler receives the result. Otherwise it blocks, and
     * results and exceptions go through handleResponse or reportError.
     */
    public final void execute(
            HttpRequest request,
            boolean async,
            boolean useNewUUID,
            RequestParams params,
            RequestCallback callback,
            RequestState state) {

        ArrayUtils arrayUtils;
        if (useNewUUID) {
            arrayUtils = new ArrayUtils();
        } else {
            arrayUtils = new ArrayUtils();
        }
        // Both branches produce a new state object, and callState is overwritten before anything
        // else runs.
        this.callState = arrayUtils;

        CallbackAdapter adapter = new CallbackAdapter(this, 4);
        ArrayUtils utils = this.callState;
        // responseWrapper is only used below, as the progress sink of the POST body.
        BillingContext responseWrapper = new BillingContext(this, adapter, 18, callback);

        // Captures every argument of this call; it becomes the state's callback and is passed to
        // handleResponse and reportError.
        UploadRetryTask uploadRetryTask = new UploadRetryTask(
                this, params, request, async, useNewUUID, callback, state
        );
        AgreeClickListener metrics = new AgreeClickListener();
        // set byte counters to zero
        metrics.sentHeaderBytes = 0L;
        metrics.sentBodyBytes = 0L;
        utils.metrics = metrics;

        // copy request for metrics
        metrics.request = new HttpRequest(
                request.url, request.method, (Map) request.headers, null, request.timeout
        );
        // The metrics copy has a null body, while the full request (with body) stays on the state
        // and is what the builder below reads.
        utils.request = request;

        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        // OkHttp call events are delivered to a CarTabAdapter bound to this call's state.
        okHttpBuilder.eventListener(new CarTabAdapter(utils));

        MultiRoleDispatcher dnsHandler = new MultiRoleDispatcher(utils, 23);
        // Host name lookups go through the MultiRoleDispatcher bound to this call's state instead
        // of the system resolver.
        okHttpBuilder.dns(dnsHandler);

        // Each call gets its own pool, keeping at most 3 idle connections for 10 seconds, so
        // connections are not reused across execute calls.
        ConnectionPool pool = new ConnectionPool(3, 10L, TimeUnit.SECONDS);
        okHttpBuilder.connectionPool(pool);

        java.util.List networkInterceptors = okHttpBuilder.networkInterceptors();
        NetworkInterceptor interceptor = new NetworkInterceptor();
        // Network interceptors run once a connection is established, so this one sees the request
        // as sent on the wire.
        networkInterceptors.add(interceptor);

        // Connect and read timeouts come from the request in seconds; a timeout of 30 gives 30 s
        // each. A write timeout of 0 means OkHttp applies no write limit.
        okHttpBuilder.connectTimeout(utils.request.timeout, TimeUnit.SECONDS);
        okHttpBuilder.readTimeout(utils.request.timeout, TimeUnit.SECONDS);
        okHttpBuilder.writeTimeout(0L, TimeUnit.SECONDS);

        utils.httpClient = okHttpBuilder.build();
        utils.callback = uploadRetryTask;

        // build the okhttp3 request
        Request.Builder reqBuilder;
        // Only GET and POST produce a builder; a null request or any other method leaves it null
        // and is reported as an error below.
        if (utils.request != null) {
            HttpRequest httpReq = utils.request;
            Headers headers = Headers.of((Map) httpReq.headers);

            if (utils.request.method.equals("GET")) {
                reqBuilder = new Request.Builder().get().url(utils.request.url);
                // GET copies headers one by one with header(), which replaces any earlier value
                // for the same name.
                for (Object keyObj : ((Map) utils.request.headers).keySet()) {
                    String key = (String) keyObj;
                    Object val = ((Map) utils.request.headers).get(key);
                    reqBuilder.header(key, (String) val);
                }
            } else if (utils.request.method.equals("POST")) {
                reqBuilder = new Request.Builder().url(utils.request.url).headers(headers);
                ByteArrayBody body;
                // A non-empty body uses the Content-Type header if present, so "image/png" is
                // parsed as such, and otherwise falls back to application/octet-stream. An empty
                // body is sent with no media type.
                if (((byte[]) utils.request.body).length > 0) {
                    MediaType octetStream = MediaType.parse("application/octet-stream");
                    String contentType = (String) ((Map) utils.request.headers).get("Content-Type");
                    MediaType mediaType = contentType != null ? MediaType.parse(contentType) : octetStream;
                    body = new ByteArrayBody(mediaType, (byte[]) utils.request.body);
                } else {
                    body = new ByteArrayBody(null, new byte[0]);
                }
                // Wraps the body so upload progress for its full length is reported through
                // responseWrapper.
                RequestBody wrappedBody = new CountingRequestBody(
                        body,
                        new CoroutineSuspendMarker(responseWrapper),
                        ((byte[]) utils.request.body).length
                );
                reqBuilder = reqBuilder.post(wrappedBody);
            } else {
                reqBuilder = null;
            }
        } else {
            reqBuilder = null;
        }

        // An unbuildable request is reported with the status code of a -4 "invalid http request"
        // response, and no call is created.
        if (reqBuilder == null) {
            utils.reportError(request, BillingResponse.create(-4, "invalid http request").statusCode, null, uploadRetryTask);
            return;
        }

        AppPrefs tag = new AppPrefs();
        Call call = utils.httpClient.newCall(reqBuilder.tag(tag).build());
        // Stored on the state so the exception path can check whether the call was cancelled.
        utils.call = call;

        if (async) {
            // Async: the MultiRoleHandler callback receives the outcome and this method returns
            // without waiting.
            call.enqueue(new MultiRoleHandler(utils, 29));
            return;
        }

        try {
            Response response = call.execute();
            utils.handleResponse(request, response, uploadRetryTask);
        } catch (Exception e) {
            e.printStackTrace();
            String message = e.getMessage();
            int code = ArrayUtils.statusCodeFor(e);
            // A cancelled call overrides the exception's mapped code with -2 and the message "user
            // cancelled".
            if (utils.call.isCanceled()) {
                code = -2;
                message = "user cancelled";
            }
            utils.reportError(request, code, message, uploadRetryTask);
        }
    }
}
