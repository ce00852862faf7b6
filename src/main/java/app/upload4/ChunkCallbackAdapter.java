/*
 * Forwards a request result to a stream target: onResult passes the response, transport details
 * and JSON data, together with the stored chunk handler, to the target's sendChunk.
 */
package app.upload4;

import app.stream.StreamTarget;

import billing.BillingResponse;

import network.transport.RequestTransport;

import org.json.JSONObject;

public final class ChunkCallbackAdapter implements HttpRequestBody {
    public final int kind;
    public final StreamTarget target;
    public final ChunkHandler callback;

    public ChunkCallbackAdapter(StreamTarget stateProvider, ChunkHandler responseInfo, int kind) {
        this.kind = kind;
        this.target = stateProvider;
        this.callback = responseInfo;
    }

    @Override
    public final void onResult(BillingResponse response, RequestTransport responseInfo, JSONObject responseData) {
        // Every kind value ends in the same sendChunk call with the same arguments.
        switch (this.kind) {
            case 0:
                this.target.sendChunk(response, responseInfo, responseData, this.callback);
                return;
            default:
                this.target.sendChunk(response, responseInfo, responseData, this.callback);
                return;
        }
    }
}
