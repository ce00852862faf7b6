/*
 * Handles the reply to a queued request, retrying it once in limited cases and otherwise
 * delivering the final outcome. The queue's retryCount is shared across attempts, so the retry
 * budget spans the whole call, and its callState acts as a one-shot guard so the dispatcher and
 * metrics see the result only once.
 */
package app.upload4;

import billing.BillingResponse;

import app.metrics.AgreeClickListener;

import network.callback.RequestCallback;

import params.RequestParams;

import network.http.HttpRequest;

import request.RequestState;

import org.json.JSONObject;

public final class UploadRetryTask {
    public final RequestQueue state;
    public final RequestParams request;
    public final HttpRequest callback;
    public final boolean retryEnabled;
    public final boolean reportProgress;
    public final RequestCallback policy;
    public final RequestState dispatcher;

    public UploadRetryTask(RequestQueue stateParam, RequestParams request, HttpRequest callback, boolean retryEnabled, boolean reportProgress, RequestCallback policy, RequestState dispatcher) {
        this.state = stateParam;
        this.request = request;
        this.callback = callback;
        this.retryEnabled = retryEnabled;
        this.reportProgress = reportProgress;
        this.policy = policy;
        this.dispatcher = dispatcher;
    }

    public final void handleResponse(BillingResponse response, AgreeClickListener responseInfo, JSONObject responseData) {
        if (responseInfo != null) {
            // Response info from every attempt, retried or not, is kept for the final dispatch.
            this.state.pendingItems.add(responseInfo);
        }
        if (this.request.accepts(response, responseData)) {
            RequestQueue queue = this.state;
            // A single retry after 500 ms, skipped for 502, 503 and 571 responses
            if (queue.retryCount < 1) {
                if (response.isRetryable() && !(response.code == 502 || response.code == 503 || response.code == 571)) {
                    // Incremented before the wait so the retried attempt's own reply cannot retry
                    // again.
                    queue.retryCount++;
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        // The interrupt flag is restored, so the check below skips the retry and
                        // the result is dispatched instead.
                        Thread.currentThread().interrupt();
                    }
                    if (!Thread.currentThread().isInterrupted()) {
                        this.state.execute(this.callback, this.retryEnabled, this.reportProgress, this.request, this.policy, this.dispatcher);
                        return;
                    }
                }
            }
        }
        RequestQueue queue = this.state;
        HttpRequest callback = this.callback;
        RequestState dispatcher = this.dispatcher;
        // Locking the queue and clearing callState first means only the first response that finds
        // it set dispatches and reports metrics.
        synchronized (queue) {
            if (queue.callState != null) {
                queue.callState = null;
                dispatcher.dispatch(response, queue.pendingItems, responseData);
                queue.reportRequestMetrics(response, callback, responseInfo);
            }
        }
    }
}
