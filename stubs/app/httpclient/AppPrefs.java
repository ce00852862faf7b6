// Stand-in for the Qiniu uploader's internals (the tag an OkHttp request carries), renamed into this
// package: NetworkInterceptor records the address the request went to and how long the exchange took.
package app.httpclient;

public final class AppPrefs {
    public String ip = "";
    public long duration = -1L;
}
