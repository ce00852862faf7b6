/*
 * Once the detail page finishes loading, hands the capture's request or response body to the
 * page's transferJson script function, chosen by the isRequest flag. Link taps inside the page are
 * sent to an outside app through the fragment instead of loading in the WebView.
 */
package app.http.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.safedk.android.utils.Logger;

import io.belvinor.android.box.R;
import io.belvinor.android.sdk.watcher.http.domain.HttpCapture;

import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class HttpDetailWebViewClient extends WebViewClient {
    public final HttpCapture capture;
    public final HttpDetailFragment fragment;
    public final boolean isRequest;
    public final WebView webView;

    public HttpDetailWebViewClient(WebView webView, HttpDetailFragment fragment, boolean isRequest, HttpCapture capture) {
        this.webView = webView;
        this.fragment = fragment;
        this.isRequest = isRequest;
        this.capture = capture;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        String rawText;
        boolean isRequest = this.isRequest;
        HttpCapture capture = this.capture;
        if (isRequest) {
            rawText = capture.getRequestBody();
        } else {
            rawText = capture.getResponseBody();
        }
        // Pass a JSON object as an object literal, anything else as a string literal
        String jsonObject = StringsKt.startsWith(rawText, "{", false) ? toJsonObjectLiteral(rawText) : null;
        // For example, a body of {"a": 1} is sent as transferJson({"a":1}), while [1,2] or {broken
        // is sent as a quoted string such as transferJson("[1,2]").
        if (jsonObject != null) {
            ((WebView) this.webView.findViewById(R.id.webView)).loadUrl("javascript:transferJson(" + jsonObject + ")");
        } else {
            ((WebView) this.webView.findViewById(R.id.webView)).loadUrl("javascript:transferJson(" + JSONObject.quote(String.valueOf(rawText)) + ")");
        }
    }

    // Re-serializes the text as a JSON object, or returns null if it is not one
    private static String toJsonObjectLiteral(String text) {
        try {
            // JSON object text is also a valid JavaScript object literal, so the re-serialized
            // result can be spliced straight into the script URL.
            return new JSONObject(text).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // The intent is started with no data when the request or its URL is null.
        Intent intent = new Intent("android.intent.action.VIEW");
        if (webResourceRequest != null) {
            Uri url = webResourceRequest.getUrl();
            if (url != null) {
                intent.setData(url);
            }
        }
        try {
            startActivityLogged(this.fragment, intent);
        } catch (ActivityNotFoundException e) {
            // No installed app handles this link; it is left unopened.
        }
        // Returning true keeps the WebView from loading the link itself, whether or not an app was
        // found.
        return true;
    }

    // Logs the call, then starts the activity if there is an intent
    public static void startActivityLogged(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        // The log line is written even for a null intent, which then starts nothing.
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
