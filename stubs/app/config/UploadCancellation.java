// Stand-in for the Qiniu uploader's cancellation signal (the SDK is not served): asked between the
// steps of an upload; true ends it with -2 "cancelled by user".
package app.config;

public interface UploadCancellation {
    boolean isCancelled();
}
