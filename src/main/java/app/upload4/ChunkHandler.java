/*
 * Receives one chunk request's outcome: response, transport details and parsed JSON data.
 */
package app.upload4;

import billing.BillingResponse;

import network.transport.RequestTransport;

import org.json.JSONObject;

public interface ChunkHandler {
    void onChunkResult(BillingResponse response, RequestTransport responseInfo, JSONObject responseData);
}
