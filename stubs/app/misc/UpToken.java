// Stand-in for the Qiniu uploader's UpToken (the SDK is not served; UploadSingle names its parse
// BillingContext.fromToken): an upload token "accessKey:sign:base64(policy)", its bucket from the
// policy's scope, and the upload server the zone gave it (ConnectionLoader.load).
package app.misc;

import android.util.Base64;

import org.json.JSONObject;

import network.connection.Result;

public final class UpToken {
    public final String token;
    public final String accessKey;
    public final String bucket;
    /** The server uploads with this token go to; null until the zone has one. */
    public volatile Result server;

    private UpToken(String token, String accessKey, String bucket) {
        this.token = token;
        this.accessKey = accessKey;
        this.bucket = bucket;
    }

    /** The parsed token, or null when it is not "accessKey:sign:policy" with a scope. */
    public static UpToken fromToken(String token) {
        if (token == null) return null;
        String[] parts = token.split(":");
        if (parts.length != 3) return null;
        try {
            String policy = new String(Base64.decode(parts[2], Base64.URL_SAFE | Base64.NO_WRAP), "UTF-8");
            String scope = new JSONObject(policy).optString("scope", "");
            if (scope.isEmpty()) return null;
            int colon = scope.indexOf(':');
            return new UpToken(token, parts[0], colon < 0 ? scope : scope.substring(0, colon));
        } catch (Exception e) {
            return null;
        }
    }
}
