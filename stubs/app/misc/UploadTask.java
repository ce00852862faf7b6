// Stand-in for the Qiniu uploader's upload task base (the SDK is not served): what to send (a file or
// its bytes, with its name), the parsed token with its server, the options (progress, cancel), and one
// POST through OkHttp with the token as "Authorization: UpToken ...". The outcome goes to done.
package app.misc;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import app.config.ServiceEventsConfig;
import billing.BillingResponse;
import network.connection.Result;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class UploadTask implements Runnable {
    static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    public final java.io.File file;
    public final byte[] data;
    public final String fileName;
    public final UpToken token;
    public final ServiceEventsConfig options;
    public final UploadConfig config;
    public final Object recorder;
    public final String recorderKey;
    public final UploadTaskDone done;

    protected UploadTask(java.io.File file, byte[] data, String fileName, UpToken token, ServiceEventsConfig options,
                         UploadConfig config, Object recorder, String recorderKey, UploadTaskDone done) {
        this.file = file;
        this.data = data;
        this.fileName = fileName;
        this.token = token;
        this.options = options;
        this.config = config;
        this.recorder = recorder;
        this.recorderKey = recorderKey;
        this.done = done;
    }

    /** The token's server, or null after telling done there is none. */
    protected final Result serverOrFail() {
        Result server = token.server;
        if (server == null) {
            finish(BillingResponse.errorResult(-4, "no upload host"), null);
        }
        return server;
    }

    protected final boolean cancelledOrGoOn() {
        if (options != null && options.isCancelled()) {
            finish(BillingResponse.errorResult(-2, "cancelled by user"), null);
            return true;
        }
        return false;
    }

    protected final void progress(long sent, long total) {
        if (options != null && options.progress != null && total > 0) {
            options.progress.setScale(sent / (double) total);
        }
    }

    /** POSTs body to url; the answer's status, X-Reqid, error text and JSON come back in one Answer. */
    protected final Answer post(Result server, String url, RequestBody body) {
        Request request = new Request.Builder()
                .url(url)
                .header("Authorization", "UpToken " + server.token)
                .post(body)
                .build();
        try (Response response = CLIENT.newCall(request).execute()) {
            String text = response.body() != null ? response.body().string() : "";
            JSONObject json = null;
            String error = null;
            if (!text.isEmpty()) {
                try {
                    json = new JSONObject(text);
                    error = json.optString("error", null);
                } catch (Exception e) {
                    error = e.getMessage();
                }
            }
            if (response.isSuccessful() && json != null) {
                error = null;
            } else if (error == null) {
                error = response.message();
            }
            return new Answer(new BillingResponse(response.code(), response.header("X-Reqid"), error), json);
        } catch (IOException e) {
            return new Answer(BillingResponse.errorResult(-1, e.getMessage()), null);
        }
    }

    protected final void finish(BillingResponse info, JSONObject json) {
        String key = json == null ? null : json.optString("key", null);
        done.done(info, key, json);
    }

    protected static final class Answer {
        public final BillingResponse info;
        public final JSONObject json;

        Answer(BillingResponse info, JSONObject json) {
            this.info = info;
            this.json = json;
        }
    }
}
