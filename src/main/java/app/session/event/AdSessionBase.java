/*
 * Base for ad sessions that talk to JavaScript in the WebView held by webViewRef through
 * FileUtils.callJs. startWithOptions builds the startSession payload from the device, UI mode, app
 * package and the OmidAdSession's optional fields and verification resources, and sends it with
 * the session id and caller options. Media events and last-activity times go out the same way.
 * webViewRef wraps null until a subclass such as HtmlAdSession supplies a WebView in initialize.
 */
package app.session.event;

import android.content.res.Configuration;
import android.os.Build;
import android.webkit.WebView;

import java.util.Collections;
import java.util.Date;

import ad.omsdk.AdOwner;
import ad.omsdk.AdSessionContext;
import ad.omsdk.AdSessionSettings;
import ad.omsdk.OmidAdSession;
import ad.omsdk.VerificationResource;

import app.session.AppContext;

import app.widget.WidgetUtils;

import utils.FileUtils;

import viewref.ViewReference;

import app.hybrid.bridge.JsBridge;

import json.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告会话抽象类
 */
public abstract class AdSessionBase {

    public AdSessionSettings config;
    public JsBridge bridge;
    public long createdAtNanos;
    public int state;
    public ViewReference webViewRef;

    public AdSessionBase() {

        // nanoTime is monotonic and only meaningful as a difference from another nanoTime reading.
        this.createdAtNanos = System.nanoTime();
        this.state = 1;
        this.webViewRef = new ViewReference(null);
    }

    public void initialize() {
    }

    public final WebView getWebView() {
        return (WebView) this.webViewRef.get();
    }

    public void start(AdSessionContext sessionContext, OmidAdSession adSession) {
        // Sends no caller options; HtmlAdSession overrides this to pass per-resource details.
        this.startWithOptions(sessionContext, adSession, (JSONObject) null);
    }

    public final void startWithOptions(AdSessionContext sessionContext, OmidAdSession adSession, JSONObject options) {

        String sessionId = sessionContext.sessionId;

        JSONObject jSONObject = new JSONObject();
        JsonUtil.put(jSONObject, "environment", "app");
        JsonUtil.put(jSONObject, "adSessionType", ((AdOwner) adSession.owner));
        JSONObject deviceJson = new JSONObject();
        // deviceType joins manufacturer and model with "; ", and osVersion is the API level as a
        // decimal string rather than a release name.
        JsonUtil.put(deviceJson, "deviceType", Build.MANUFACTURER + "; " + Build.MODEL);
        JsonUtil.put(deviceJson, "osVersion", Integer.toString(Build.VERSION.SDK_INT));
        JsonUtil.put(deviceJson, "os", "Android");
        JsonUtil.put(jSONObject, "deviceInfo", deviceJson);
        int deviceType;
        //获取当前设备 UI mode
        switch (WidgetUtils.uiModeManager.getCurrentModeType()) {
            case Configuration.UI_MODE_TYPE_TELEVISION:
                deviceType = 1;
                break;

            case Configuration.UI_MODE_TYPE_NORMAL:
                deviceType = 2;
                break;

            default:
                deviceType = 3;
                break;
        }
        String deviceCategory;
        switch (deviceType) {

            //ctv
            case 1:
                deviceCategory = "ctv";
                break;

            //mobile
            case 2:
                deviceCategory = "mobile";
                break;

            //other
            case 3:
                deviceCategory = "other";
                break;

            default:
                throw null;
        }
        JsonUtil.put(jSONObject, "deviceCategory", deviceCategory);
        JSONArray jSONArray = new JSONArray();
        jSONArray.put("clid");
        jSONArray.put("vlid");
        JsonUtil.put(jSONObject, "supports", jSONArray);
        JSONObject omidNativeInfo = new JSONObject();
        JsonUtil.put(omidNativeInfo, "partnerName", "Exampleads");
        JsonUtil.put(omidNativeInfo, "partnerVersion", "MAL_16.5.61");
        JsonUtil.put(jSONObject, "omidNativeInfo", omidNativeInfo);

        JSONObject appInfo = new JSONObject();
        JsonUtil.put(appInfo, "libraryVersion", "1.4.2-Mmadbridge");
        // AppContext.INSTANCE.context must already be set, or this dereference throws.
        JsonUtil.put(appInfo, "appId", AppContext.INSTANCE.context.getApplicationContext().getPackageName());
        JsonUtil.put(jSONObject, "app", appInfo);
        String extraData = adSession.extraData;
        // contentUrl and customReferenceData are added only when non-null, so absent values leave
        // the keys out instead of sending null.
        if (extraData != null) {
            JsonUtil.put(jSONObject, "contentUrl", extraData);
        }
        String customReferenceData = adSession.customReferenceData;
        if (customReferenceData != null) {
            JsonUtil.put(jSONObject, "customReferenceData", customReferenceData);
        }
        JSONObject resourceJson = new JSONObject();
        // Parameters are keyed by vendorKey, so this object carries vendor-to-parameters pairs
        // without URLs.
        for (VerificationResource verificationResource : Collections.unmodifiableList((java.util.List<VerificationResource>) adSession.verificationResources)) {
            JsonUtil.put(resourceJson, verificationResource.vendorKey, verificationResource.verificationParameters);
        }
        // The JS call gets four arguments in this order: session id, payload, per-vendor
        // parameters and options, which may be null.
        FileUtils.callJs(getWebView(), "startSession", new Object[]{sessionId, jSONObject, resourceJson, options});
    }

    /**
     * 统计播放器播放状态
     */
    public final void publishMediaEvent(String mediaEvent) {
        FileUtils.callJs(getWebView(), "publishMediaEvent", mediaEvent);
    }

    /**
     * 设置广告最近活跃时间
     */
    public final void setLastActivity(Date time) {
        // A null time sends nothing; otherwise the script gets {timestamp: epoch milliseconds},
        // e.g. a Date one second after the epoch sends 1000.
        if (time == null) {
            return;
        }
        JSONObject timestampJson = new JSONObject();
        JsonUtil.put(timestampJson, "timestamp", time.getTime());
        FileUtils.callJs(getWebView(), "setLastActivity", new Object[]{timestampJson});
    }

    /**
     * Only drops the WebView reference; HtmlAdSession adds its own delayed release after calling
     * this.
     */
    public void clear() {
        this.webViewRef.clear();
    }
}
