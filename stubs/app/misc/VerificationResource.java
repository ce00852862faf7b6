// Stand-in for the Qiniu uploader's resumable upload (the SDK is not served), under the name
// UploadSingle gives it: the file is read from randomAccessFile in 4 MiB blocks, each sent with
// POST <server>/mkblk/<size>, then the block contexts make the file with POST
// <server>/mkfile/<size>/fname/<url-safe base64 name>. No progress record is kept between runs.
package app.misc;

import android.util.Base64;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

import app.config.ServiceEventsConfig;
import billing.BillingResponse;
import network.connection.Result;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class VerificationResource extends UploadTask {
    private static final int BLOCK_SIZE = 4 * 1024 * 1024;
    private static final MediaType OCTET_STREAM = MediaType.get("application/octet-stream");
    private static final MediaType TEXT = MediaType.get("text/plain");

    public RandomAccessFile randomAccessFile;

    public VerificationResource(java.io.File file, byte[] data, String fileName, UpToken token,
                                ServiceEventsConfig options, UploadConfig config, Object recorder,
                                String recorderKey, UploadTaskDone done) {
        super(file, data, fileName, token, options, config, recorder, recorderKey, done);
    }

    @Override
    public void run() {
        try {
            upload();
        } finally {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private void upload() {
        Result server = serverOrFail();
        if (server == null) return;
        if (randomAccessFile == null) {
            finish(BillingResponse.errorResult(-7, "get upload file data error"), null);
            return;
        }
        long size = file.length();
        StringBuilder contexts = new StringBuilder();
        byte[] block = new byte[BLOCK_SIZE];
        for (long offset = 0; offset < size; offset += BLOCK_SIZE) {
            if (cancelledOrGoOn()) return;
            int length = (int) Math.min(BLOCK_SIZE, size - offset);
            try {
                randomAccessFile.seek(offset);
                randomAccessFile.readFully(block, 0, length);
            } catch (IOException e) {
                finish(BillingResponse.errorResult(-7, "get upload file data error"), null);
                return;
            }
            Answer answer = post(server, server.host + "/mkblk/" + length,
                    RequestBody.create(block, OCTET_STREAM, 0, length));
            String ctx = answer.json == null ? null : answer.json.optString("ctx", null);
            if (!answer.info.isOK() || ctx == null) {
                finish(answer.info, answer.json);
                return;
            }
            if (contexts.length() > 0) contexts.append(',');
            contexts.append(ctx);
            progress(offset + length, size);
        }
        if (cancelledOrGoOn()) return;
        String name = Base64.encodeToString((fileName == null ? file.getName() : fileName)
                .getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        Answer answer = post(server, server.host + "/mkfile/" + size + "/fname/" + name,
                RequestBody.create(contexts.toString(), TEXT));
        finish(answer.info, answer.json);
    }
}
