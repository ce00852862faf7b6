// Stand-in for the Qiniu uploader's form upload (the SDK is not served; UploadSingle names it
// CountAction): the whole file's bytes in one multipart POST (token, file) to the token's server.
// With flag set, a failure worth retrying (BillingResponse.isRetryable) is sent once more.
package app.misc;

import app.config.ServiceEventsConfig;
import network.connection.Result;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class FormUploadTask extends UploadTask {
    public boolean flag;

    public FormUploadTask(java.io.File file, byte[] data, String fileName, UpToken token, ServiceEventsConfig options,
                          UploadConfig config, Object recorder, String recorderKey, UploadTaskDone done) {
        super(file, data, fileName, token, options, config, recorder, recorderKey, done);
    }

    @Override
    public void run() {
        Result server = serverOrFail();
        if (server == null || cancelledOrGoOn()) return;
        Answer answer = send(server);
        if (flag && answer.info.isRetryable() && !cancelledOrGoOn()) {
            answer = send(server);
        }
        if (answer.info.isOK()) progress(data.length, data.length);
        finish(answer.info, answer.json);
    }

    private Answer send(Result server) {
        String name = fileName == null ? "?" : fileName;
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("token", server.token)
                .addFormDataPart("file", name, RequestBody.create(data, MediaType.get("application/octet-stream")))
                .build();
        return post(server, server.host, body);
    }
}
