package app.web;

import static io.belvinor.android.box.ui.WebViewActivityTest.webView;

import app.logging.CompositeLogger;
import app.rallanex.AppSettings;
import app.sentry.AppBootstrap;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import app.explore3.ActivityLauncher;
import app.explore3.AppPrefs;
import app.hybrid.bridge.JsBridge;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.ui.WebViewActivity;
import io.belvinor.android.webview.page.FileValueCallbackActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The in-app web page: its JS bridge answers the page, and a file input hands the chosen file back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebBridgeTest.ChooserResultShadow.class)
public class WebBridgeTest {

    /** The WebView provider's reading of a chooser result (the host has no WebView provider): the picked document's address. */
    @Implements(WebChromeClient.FileChooserParams.class)
    public static class ChooserResultShadow {
        @Implementation
        protected static Uri[] parseResult(int resultCode, Intent data) {
            if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) return null;
            return new Uri[] {data.getData()};
        }
    }

    @Before
    public void signedPackage() throws Exception {
        HostSigning.install();
    }

    private static void idle() {
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Opens the web page as a link in the app does and gives its web view. */
    private static WebView openPage(String url) {
        Application app = RuntimeEnvironment.getApplication();
        ActivityLauncher.openWeb(app, url);
        Intent intent = shadowOf(app).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        idle();
        WebView web = webView(page.getWindow().getDecorView());
        assertNotNull("no web view", web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        return web;
    }

    @Test
    public void bridgeCallIsAnsweredToThePage() {
        AppPrefs.putPref("key_widget_weather_payload", "{\"weatherCode\":\"101\",\"weather\":\"Cloudy\"}");
        WebView web = openPage("https://h5.alpha.example/cat-weather");
        JsBridge bridge = (JsBridge) shadowOf(web).getJavascriptInterface("JikeHybrid");
        assertNotNull("no bridge on a trusted page", bridge);

        bridge.nativeDispatch("{\"type\":\"catWeather\",\"payload\":{},\"callback\":{\"actionType\":\"onCatWeather\"}}");
        idle();

        String js = shadowOf(web).getLastEvaluatedJavascript();
        assertNotNull("nothing sent back to the page", js);
        assertTrue(js, js.contains("window.JikeHybrid.webDispatch("));
        assertTrue(js, js.contains("\"type\":\"onCatWeather\""));
        assertTrue(js, js.contains("\"weather\":\"Cloudy\""));
    }

    @Test
    public void fileInputHandsTheChosenFileToThePage() {
        Application app = RuntimeEnvironment.getApplication();
        WebView web = openPage("https://h5.alpha.example/photo-wall");
        Uri[][] received = new Uri[1][];
        ValueCallback<Uri[]> pageCallback = value -> received[0] = value;
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[] {"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() {
                return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
            }
        };
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, pageCallback, params));

        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(FileValueCallbackActivity.class.getName(), chooser.getComponent().getClassName());
        FileValueCallbackActivity picker = Robolectric.buildActivity(FileValueCallbackActivity.class, chooser).setup().get();
        Intent documents = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, documents.getAction());
        assertEquals("image/*", documents.getType());

        Uri chosen = Uri.parse("content://com.android.providers.media.documents/document/image%3A42");
        shadowOf(picker).receiveResult(documents, Activity.RESULT_OK, new Intent().setData(chosen));
        idle();

        assertNotNull("the page got no answer", received[0]);
        assertEquals(1, received[0].length);
        assertEquals(chosen, received[0][0]);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void fileChosenAfterRotationReachesThePage() {
        Application app = RuntimeEnvironment.getApplication();
        WebView web = openPage("https://h5.alpha.example/photo-wall");
        Uri[][] received = new Uri[1][];
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[] {"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() {
                return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
            }
        };
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, value -> received[0] = value, params);
        ActivityController<FileValueCallbackActivity> picker =
                Robolectric.buildActivity(FileValueCallbackActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        Intent documents = shadowOf(picker.get()).getNextStartedActivityForResult().intent;

        // The screen turns while the document picker is open.
        picker.recreate();
        Uri chosen = Uri.parse("content://com.android.providers.media.documents/document/image%3A42");
        shadowOf(picker.get()).receiveResult(documents, Activity.RESULT_OK, new Intent().setData(chosen));
        idle();

        assertNotNull("the page got no answer", received[0]);
        assertEquals(chosen, received[0][0]);
    }

    @Test
    public void uploadLogCallSendsTheStoredErrors() throws Exception {
        backend.LocalBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        // The start steps (consent given) set up the API client and, on the main thread, the error log the upload reads.
        AppSettings.INSTANCE.getPrivacyAgreed().set(true);
        AppBootstrap.init(app);
        for (int i = 0; i < 200 && CompositeLogger.INSTANCE.getLoggers().isEmpty(); i++) {
            idle();
            Thread.sleep(100);
        }
        CompositeLogger.INSTANCE.println(6, "WebBridgeTest", null, () -> "the widget could not draw");
        CompositeLogger.INSTANCE.flush();
        WebView web = openPage("https://h5.alpha.example/cat-weather");
        JsBridge bridge = (JsBridge) shadowOf(web).getJavascriptInterface("JikeHybrid");

        bridge.nativeDispatch("{\"type\":\"uploadLog\",\"payload\":{}}");
        boolean sent = false;
        for (int i = 0; i < 200 && !sent; i++) {
            idle();
            sent = backend.LocalBackend.uploadedLogs().stream()
                    .anyMatch(log -> "the widget could not draw".equals(log.get("content").getAsString()));
            Thread.sleep(100);
        }
        assertTrue("the stored error was not uploaded: " + backend.LocalBackend.uploadedLogs(), sent);
    }
}
