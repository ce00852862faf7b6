// Stand-in for the Qiniu uploader's Zone (the SDK is not served; UploadSingle reads it as the config's
// connection): the upload server. The SDK queries a fixed server for it; here whoever obtains the upload
// token sets host (e.g. from the token's answer); without one an upload ends with -4 "no upload host".
package app.misc;

public final class UploadZone {
    /** The upload server's base address, scheme included. */
    public volatile String host;
}
