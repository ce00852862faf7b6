// Stand-in for the Qiniu UploadManager's task completion wrapper (the SDK is not served; UploadSingle
// names it ComposeLambda): passes an upload task's outcome to the caller's completion handler. kind 0
// wraps a form upload, 1 a resumable one.
package app.misc;

import org.json.JSONObject;

import billing.BillingResponse;

public final class UploadTaskDone {
    public final EntityInsertionAdapter2 manager;
    public final String token;
    public final UpCompletionHandler complete;
    public final int kind;

    public UploadTaskDone(EntityInsertionAdapter2 manager, String token, UpCompletionHandler complete, int kind) {
        this.manager = manager;
        this.token = token;
        this.complete = complete;
        this.kind = kind;
    }

    public void done(BillingResponse info, String key, JSONObject response) {
        complete.complete(key, info, response);
    }
}
