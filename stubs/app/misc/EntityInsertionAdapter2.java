// Stand-in for the Qiniu uploader's UploadManager (the SDK is not served), under the name UploadSingle
// gives it: its configuration, the argument checks made before an upload (true: the upload ends here
// and the completion was told why) and the error hand-over.
package app.misc;

import java.io.File;

import org.json.JSONObject;

import billing.BillingResponse;

public final class EntityInsertionAdapter2 {
    public final UploadConfig billingContext;

    public EntityInsertionAdapter2(UploadConfig config) {
        this.billingContext = config;
    }

    public static boolean findCached(String token, String key, UpCompletionHandler complete) {
        if (complete == null) throw new IllegalArgumentException("no UpCompletionHandler");
        if (token == null || token.isEmpty()) {
            publishError(token, BillingResponse.errorResult(-5, "no token"), key, null, complete);
            return true;
        }
        if (key == null || key.isEmpty()) {
            publishError(token, BillingResponse.errorResult(-4, "no file path"), key, null, complete);
            return true;
        }
        return false;
    }

    public static boolean findCachedFile(String token, File file, UpCompletionHandler complete) {
        if (!file.isFile()) {
            publishError(token, BillingResponse.errorResult(-3, "file does not exist"), null, null, complete);
            return true;
        }
        if (file.length() == 0) {
            publishError(token, BillingResponse.errorResult(-6, "file is empty"), null, null, complete);
            return true;
        }
        return false;
    }

    public static void publishError(String token, BillingResponse info, String key, JSONObject response,
                                    UpCompletionHandler complete) {
        complete.complete(key, info, response);
    }
}
