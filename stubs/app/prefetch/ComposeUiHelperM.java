// Stand-in for the Qiniu uploader's internals (its DNS prefetcher), renamed into this package: the
// shared instance and the error of its last prefetch, which app.upload4.RequestQueue reports with each
// request. This app runs no prefetch, so it stays null.
package app.prefetch;

public final class ComposeUiHelperM {
    public static final ComposeUiHelperM shared = new ComposeUiHelperM();

    public volatile String lastErrorMessage;
}
