// Stand-in for the Qiniu uploader's internals (its progress handler), renamed into this package:
// told how many bytes of a request's body have been written.
package network.callback;

public interface RequestCallback {
    void onProgress(long bytesWritten, long totalBytes);
}
