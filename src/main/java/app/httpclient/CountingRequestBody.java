// Stand-in for the Qiniu uploader's internals (a request body that reports its progress), renamed into
// this package: writes the wrapped body and tells the CoroutineSuspendMarker how many of its bytes
// have gone out.
package app.httpclient;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public final class CountingRequestBody extends RequestBody {
    private final RequestBody body;
    private final CoroutineSuspendMarker progress;
    private final long totalBytes;

    public CountingRequestBody(RequestBody body, CoroutineSuspendMarker progress, long totalBytes) {
        this.body = body;
        this.progress = progress;
        this.totalBytes = totalBytes;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        ForwardingSink counting = new ForwardingSink(sink) {
            private long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                if (progress != null) {
                    progress.onProgress(written, totalBytes);
                }
            }
        };
        BufferedSink buffered = Okio.buffer(counting);
        body.writeTo(buffered);
        buffered.flush();
    }
}
