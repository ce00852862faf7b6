// Stand-in for the Qiniu uploader's internals (a request body of bytes), renamed into this package.
package app.httpclient;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public final class ByteArrayBody extends RequestBody {
    private final MediaType type;
    private final byte[] data;

    public ByteArrayBody(MediaType type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public MediaType contentType() {
        return type;
    }

    @Override
    public long contentLength() {
        return data.length;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(data);
    }
}
