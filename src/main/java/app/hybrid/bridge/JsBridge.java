/*
 * Defines a bridge whose nativeDispatch takes a JSON string from page JavaScript and which
 * registers named action handlers.
 */
package app.hybrid.bridge;

import android.webkit.JavascriptInterface;

import app.hybrid.support.BaseWebBridge;

import org.jetbrains.annotations.NotNull;

public interface JsBridge {

    @JavascriptInterface
    void nativeDispatch(@NotNull String json);

    BaseWebBridge getBridge();

    void registerHandler(String name, HybridActionHolder handler);
}
