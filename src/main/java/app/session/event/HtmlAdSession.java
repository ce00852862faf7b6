/*
 * Session that creates its own JavaScript-enabled WebView, loads an initial script into it and
 * then injects one script tag per verification resource, using the map key as the tag's injection
 * id. initialize records when it finished. clear drops the references and posts a RunnableTask for
 * this session at least 2 seconds later and no earlier than 4 seconds after initialize. start
 * turns the OmidAdSession's resourceIds into per-key objects that it passes as options to the base
 * startSession call.
 */
package app.session.event;

import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ad.omsdk.AdSessionContext;
import ad.omsdk.OmidAdSession;
import ad.omsdk.VerificationResource;

import app.billing.RunnableTask;

import app.session.AppContext;

import viewref.ViewReference;

import json.JsonUtil;

import org.json.JSONObject;

/**
 * HTML属性广告会话
 */
public final class HtmlAdSession extends AdSessionBase {

    /**
     * The key becomes the script's injection id and the value's resourceUrl its src; entries with
     * an empty key are skipped.
     */
    public final Map<String, VerificationResource> verificationScripts;
    /**
     * 上次初始化 WebView 的时间，用于计算延迟释放时长
     */
    public Long lastStartNanos;
    public WebView webView;
    public final String initScript;

    public HtmlAdSession(Map<String, VerificationResource> verificationScripts, String deduct) {
        this.lastStartNanos = null;
        this.verificationScripts = verificationScripts;
        this.initScript = deduct;
    }

    @Override
    public final void initialize() {

        this.webView = new WebView(AppContext.INSTANCE.context);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setAllowContentAccess(false);
        // Replacing the base reference lets getWebView, and so every base-class JS call, reach
        // this WebView.
        this.webViewRef = new ViewReference(webView);
        if (this.webView != null && !TextUtils.isEmpty(this.initScript)) {
            this.webView.loadUrl("javascript: " + this.initScript);
        }

        Map verificationScripts = this.verificationScripts;
        for (Object tmpObject : verificationScripts.keySet()) {

            String resourceUrl = ((VerificationResource) verificationScripts.get(tmpObject)).resourceUrl.toExternalForm();
            String injectionId = (String) tmpObject;

            if (resourceUrl != null && !TextUtils.isEmpty(injectionId)) {

                String injectionScript = "(function() {this.omidVerificationProperties = this.omidVerificationProperties || {};Object.defineProperty(this.omidVerificationProperties, 'injectionId', {get: function() {var currentScript = document && document.currentScript;return currentScript && currentScript.getAttribute('data-injection-id');}, configurable: true});var script = document.createElement('script');script.setAttribute(\"type\",\"text/javascript\");script.setAttribute(\"src\",\"%SCRIPT_SRC%\");script.setAttribute(\"data-injection-id\",\"%INJECTION_ID%\");document.body.appendChild(script);})();".replace("%SCRIPT_SRC%", escapeJsString(resourceUrl)).replace("%INJECTION_ID%", escapeJsString(injectionId));

                if (this.webView != null && !TextUtils.isEmpty(injectionScript)) {
                    this.webView.loadUrl("javascript: " + injectionScript);
                }
            }
        }

        // Set only after all loads are issued; clear measures its delay from this moment.
        this.lastStartNanos = Long.valueOf(System.nanoTime());
    }

    private static String escapeJsString(String value) {
        StringBuilder builder = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c < 0x20 || c > 0x7e || c == '"' || c == '\'' || c == '\\' || c == '%'
                    || c == '<' || c == '>' || c == '&') {
                builder.append(String.format(Locale.US, "\\u%04x", (int) c));
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    @Override
    public final void clear() {

        super.clear();
        // 距上次初始化不足 4 秒时补足剩余时间，最少延迟 2 秒
        long datePeriod = 0L;
        if (this.lastStartNanos != null) {
            // Example: initialized 1.5 s ago gives 4000 - 1500 = 2500 ms; 3.5 s ago gives 500,
            // raised to 2000; no start time gives 0, also raised to 2000.
            long millisecond = TimeUnit.MILLISECONDS.convert(System.nanoTime() - this.lastStartNanos, TimeUnit.NANOSECONDS);
            datePeriod = 4000L - millisecond;
        }
        // The no-argument Handler binds to the calling thread's Looper, so clear must run on a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(new RunnableTask(this), Math.max(datePeriod, 2000L));

        webView = null;
    }

    @Override
    public final void start(AdSessionContext sessionContext, OmidAdSession adSession) {
        JSONObject jSONObject = new JSONObject();
        // Each resourceIds entry becomes, under the same key, an object holding vendorKey,
        // resourceUrl and verificationParameters.
        Iterator keyIterator = Collections.unmodifiableMap(adSession.resourceIds).keySet().iterator();

        while (keyIterator.hasNext()) {
            String resourceKey = (String) keyIterator.next();
            /**
             * 使用json串记录之前设置的 verificationResource 的参数值，并取出【验证资源】
             */
            VerificationResource verificationResource = (VerificationResource) Collections.unmodifiableMap(adSession.resourceIds).get(resourceKey);
            JSONObject resourceJSONObject = new JSONObject();
            JsonUtil.put(resourceJSONObject, "vendorKey", verificationResource.vendorKey);
            JsonUtil.put(resourceJSONObject, "resourceUrl", verificationResource.resourceUrl.toString());
            JsonUtil.put(resourceJSONObject, "verificationParameters", verificationResource.verificationParameters);

            JsonUtil.put(jSONObject, resourceKey, resourceJSONObject);
        }

        super.startWithOptions(sessionContext, adSession, jSONObject);
    }
}
