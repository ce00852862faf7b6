package com.safedk.android.analytics.brandsafety.creatives;

import android.webkit.WebView;

import com.safedk.android.utils.Logger;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for SafeDK's creative-info manager (AppLovin's ad-quality instrumentation, not published on any
 * registry), which the generated partial bridges (com.safedk.android.internal.partials) report files, URLs and
 * streams to. This stand-in knows no ad network: each report is written to logcat through the SafeDK logger and
 * every stream is handed back unchanged, so the hooked calls behave as the plain calls they wrap.
 */
public final class CreativeInfoManager {
    private CreativeInfoManager() {
    }

    private static void report(String sdkPackage, String what, Object subject) {
        Logger.d("SafeDKCreatives", sdkPackage + " " + what + ": " + subject);
    }

    /** A file opened for writing by sdkPackage; the stream is returned as it is. */
    public static FileOutputStream a(String sdkPackage, String path, FileOutputStream stream) {
        report(sdkPackage, "file write", path);
        return stream;
    }

    /** A file opened for reading by sdkPackage. */
    public static void a(String sdkPackage, FileInputStream stream, String path) {
        report(sdkPackage, "file read", path);
    }

    /** The descriptor of a file sdkPackage reads. */
    public static void a(String sdkPackage, FileInputStream stream, FileDescriptor descriptor) {
        report(sdkPackage, "file descriptor", descriptor);
    }

    /** A response body sdkPackage reads from url; the stream is returned as it is. */
    public static InputStream a(String sdkPackage, String url, InputStream stream, Map<String, List<String>> headers) {
        report(sdkPackage, "response", url);
        return stream;
    }

    /** A request body sdkPackage writes to url; the stream is returned as it is. */
    public static OutputStream a(String sdkPackage, String url, OutputStream stream) {
        report(sdkPackage, "request", url);
        return stream;
    }

    /** A URL loaded into a WebView as a resource of sdkPackage's creative. */
    public static void a(String url, String sdkPackage, WebView webView, String creativePackage) {
        report(sdkPackage, "webview resource", url);
    }

    /** The discovery settings of sdkPackage's ad network; none is known here. */
    public static AdNetworkDiscovery g(String sdkPackage) {
        return null;
    }
}
