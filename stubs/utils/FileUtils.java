// Stand-in for the IAB Open Measurement SDK (bundled inside an ad SDK, not served): its web view
// bridge call. callJs runs omidBridge.<method>(args) in the measurement web view, on the view's own
// thread; strings are quoted unless they hold a JSON object, null becomes an empty string.
package utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;

public final class FileUtils {
    private FileUtils() {
    }

    public static void callJs(WebView webView, String method, Object... args) {
        if (webView == null) {
            Log.d("OMIDLIB", "The WebView is null for " + method);
            return;
        }
        StringBuilder script = new StringBuilder(128);
        script.append("javascript: if(window.omidBridge!==undefined){omidBridge.").append(method).append('(');
        if (args != null && args.length > 0) {
            for (Object arg : args) {
                if (arg == null) {
                    script.append("\"\"");
                } else if (arg instanceof String && !((String) arg).startsWith("{")) {
                    script.append('"').append(arg).append('"');
                } else {
                    script.append(arg);
                }
                script.append(',');
            }
            script.setLength(script.length() - 1);
        }
        script.append(")}");
        final String url = script.toString();
        Handler handler = webView.getHandler();
        if (handler != null && Looper.myLooper() != handler.getLooper()) {
            handler.post(() -> webView.loadUrl(url));
        } else {
            webView.loadUrl(url);
        }
    }
}
