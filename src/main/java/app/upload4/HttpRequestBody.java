/*
 * Callback for a finished request, given its response, transport details and JSON data.
 */
package app.upload4;

import billing.BillingResponse;

import network.transport.RequestTransport;

import org.json.JSONObject;

public interface HttpRequestBody {
    void onResult(BillingResponse response, RequestTransport responseInfo, JSONObject responseData);
}
