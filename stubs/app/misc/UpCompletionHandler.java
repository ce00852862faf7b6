// Stand-in for the Qiniu uploader's completion handler (the SDK is not served): told once per upload
// with the key, the outcome and the server's JSON answer (null when there is none).
package app.misc;

import org.json.JSONObject;

import billing.BillingResponse;

public interface UpCompletionHandler {
    void complete(String key, BillingResponse info, JSONObject response);
}
