package io.belvinor.android.box.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import app.explore3.ActivityLauncher;
import app.settings.SettingsTabTest;
import io.belvinor.android.box.HostSigning;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The app's web page: a link opened in the app loads its address in the page's web view. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebViewActivityTest {

    @Before
    public void signedPackage() throws Exception {
        HostSigning.install();
    }

    /** The web view in a page's view tree. */
    public static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void openedLinkLoadsInThePage() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityLauncher.openWeb(app, "http://localhost/help");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        SettingsTabTest.idle();
        WebView web = webView(page.getWindow().getDecorView());
        assertNotNull("no web view", web);
        assertEquals("http://localhost/help", shadowOf(web).getLastLoadedUrl());
    }
}
