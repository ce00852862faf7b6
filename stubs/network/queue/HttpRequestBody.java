// Stand-in for the Qiniu uploader's internals (a request's completion handler), renamed into this
// package: gets the final response, the region's request metrics and the server's JSON answer (null
// when there is none). BillingBroadcastManager hands a failure over with send, RequestState with
// deliver; both are the same hand-over.
package network.queue;

import org.json.JSONObject;

import billing.BillingResponse;
import network.transport.RequestTransport;

public interface HttpRequestBody {
    void deliver(BillingResponse response, RequestTransport metrics, JSONObject json);

    default void send(BillingResponse response, RequestTransport metrics, JSONObject json) {
        deliver(response, metrics, json);
    }
}
