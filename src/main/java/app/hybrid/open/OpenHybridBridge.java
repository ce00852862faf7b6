/*
 * Adapts BaseWebBridge to a WebView and reports a fixed hybrid type name from getHybridType.
 */
package app.hybrid.open;

import android.webkit.WebView;

import app.hybrid.support.BaseWebBridge;

public final class OpenHybridBridge extends BaseWebBridge {

    public OpenHybridBridge(WebView callback) {
        super(callback);
    }

    @Override
    public String getHybridType() {
        return "JikeOpenHybrid";
    }
}
