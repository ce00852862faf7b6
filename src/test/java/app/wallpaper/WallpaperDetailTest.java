package app.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.app.Application;
import android.content.ComponentName;
import android.webkit.WebView;
import app.hybrid.bridge.JsBridge;
import app.ui.material.MaterialCardClick;
import app.ui.material.RecommendMaterialFragment2;
import com.google.android.gms.common.api.internal.MediaRecordPathKt;
import com.google.gson.Gson;
import io.belvinor.android.box.data.MaterialData;
import io.belvinor.android.box.service.livewapper.BoxWallpaperService;
import io.belvinor.android.box.ui.DIYWallpaperActivity;
import io.belvinor.android.box.ui.WebViewActivityTest;
import io.belvinor.android.box.ui.GoogleSignIn;
import java.io.File;
import java.nio.file.Files;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import wallpaper.VideoWallpaperEngine;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWallpaperManager;
import android.os.Looper;
import app.explore3.AppPrefs;
import app.logging.DateUtils;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.base.FragHubActivity;
import java.time.Duration;
import java.util.Collections;
import org.junit.Test;
import androidx.fragment.app.Fragment;
import app.home.HomeFragment;
import app.home.HomeTabFragment;
import app.rallanex.AppSettings;
import backend.LocalBackend;
import databinding.FragmentHomeBinding;
import io.belvinor.android.box.ComposeTaps;
import io.belvinor.android.box.ui.AddWidgetFlow;
import io.belvinor.android.box.R;
import io.belvinor.android.box.main.HomeActivity;
import java.util.Arrays;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A wallpaper of the square tab's grid opens the wallpaper detail page, which shows with no app API. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperDetailTest {
    @Test
    public void squareWallpaperOpensDetail() throws Exception {
        HostSigning.install();
        // What the square grid's wallpaper click (MaterialClickAction 0) calls with the tapped item.
        DateUtils.openList(RuntimeEnvironment.getApplication(), "1", Collections.emptyList(), "hot");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FragHubActivity.class.getName(), started.getComponent().getClassName());
        FragHubActivity hub = Robolectric.buildActivity(FragHubActivity.class, started).setup().get();
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        WallpaperDetailFragment2 detail = (WallpaperDetailFragment2) hub.getFragment();
        assertEquals("hot", detail.getArguments().getString("category"));
        assertTrue(detail.isResumed());
        assertTrue(detail.getView().isShown());
    }

    /** The home screen's square tab: its sub-tabs are named, and the featured one lists the backend's wallpapers. */
    @Test
    public void squareTabListsTheBackendsWallpapers() throws Exception {
        LocalBackend.start();
        HostSigning.install();
        AppSettings.INSTANCE.getPrivacyAgreed().set(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle(20);
        HomeFragment homeFragment = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
        ((FragmentHomeBinding) homeFragment.getBinding()).tabLayout.getTabAt(2).view.performClick();
        idle(20);
        HomeTabFragment square = null;
        for (Fragment page : homeFragment.getChildFragmentManager().getFragments()) {
            if (page instanceof HomeTabFragment) square = (HomeTabFragment) page;
        }
        assertEquals(Arrays.asList("Featured", "Wallpapers", "Themes", "Audio photos", "Bluetooth pop-ups", "Charging animations"),
                HomeTabFragment.Companion.getTabTitles(square));
        View featured = square.getView();
        AddWidgetFlow.waitFor(() -> {
            ComposeTaps.layOut(featured);
            return ComposeTaps.texts(featured).containsAll(Arrays.asList("Green hills", "Night city", "Blue sea"));
        });
    }

    /**
     * A wallpaper's detail (the backend's Green hills, its picture served by the backend): the title
     * pill shows the set button, which offers the screens; "Both" sets the picture through the
     * wallpaper manager.
     */
    @Test
    @SuppressWarnings("unchecked")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void detailSetsTheWallpaper() throws Exception {
        LocalBackend.start();
        HostSigning.install();
        DateUtils.openList(RuntimeEnvironment.getApplication(), "wallpaper-1", Collections.emptyList(), "");
        FragHubActivity hub = Robolectric.buildActivity(FragHubActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 200 && !ComposeTaps.texts(hub).contains("Green hills"); i++) poll();
        assertTrue(ComposeTaps.texts(hub).toString(), ComposeTaps.tap(hub, "Green hills"));
        idle(5);
        // The set button: the last element with an empty description that takes clicks (drawn over the save button).
        SemanticsNode button = null;
        for (RootForTest r : roots(hub.getWindow().getDecorView(), new ArrayList<>())) {
            for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(r.getSemanticsOwner(), true, true)) {
                List<String> described = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
                if (described != null && described.equals(Collections.singletonList("")) && node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                    button = node;
                }
            }
        }
        assertTrue("no set button", button != null);
        ((AccessibilityAction<Function0<Boolean>>) button.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
        View both = null;
        for (int i = 0; i < 200 && both == null; i++) {
            poll();
            for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && both == null) both = withText(dialog.getWindow().getDecorView(), "Both");
            }
        }
        assertTrue("no \"Both\" option", both != null);
        while (!both.hasOnClickListeners() && both.getParent() instanceof View) both = (View) both.getParent();
        both.performClick();
        ShadowWallpaperManager wallpapers = shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication()));
        for (int i = 0; i < 200 && wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) == null; i++) poll();
        Bitmap set = wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertTrue("no wallpaper set", set != null);
        assertTrue(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK) != null);
        assertEquals(Integer.toHexString(0xFF4CAF50), Integer.toHexString(set.getPixel(set.getWidth() / 2, set.getHeight() / 2)));
    }

    /**
     * A signed-in user's DIY wallpaper card opens the DIY page; with a recorded video, the page's
     * bridge call ("backgroundPermission") asks, and "Allow" stores the video and asks the system to
     * set BoxWallpaperService as the live wallpaper, whose engine plays the stored video.
     */
    @Test
    public void diyPageSetsTheRecordedVideoAsLiveWallpaper() throws Exception {
        LocalBackend.start();
        HostSigning.install();
        AppSettings.INSTANCE.getPrivacyAgreed().set(true);
        GoogleSignIn.signIn("diy@example.com");
        Application app = RuntimeEnvironment.getApplication();

        // The DIY list's card tap (MaterialItemContent, sub-type DIY).
        RecommendMaterialFragment2 list = new RecommendMaterialFragment2();
        list.setType("wallpaper");
        list.setCategory("DIY");
        MaterialData card = new Gson().fromJson("{\"itemType\":\"wallpaper\",\"index\":2,\"needVip\":false}", MaterialData.class);
        new MaterialCardClick(list, app, card).invoke();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DIYWallpaperActivity.class.getName(), started.getComponent().getClassName());
        DIYWallpaperActivity page = Robolectric.buildActivity(DIYWallpaperActivity.class, started).setup().get();
        idle(10);
        WebView web = WebViewActivityTest.webView(page.getWindow().getDecorView());
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("/photo-wall/template2?"));
        JsBridge bridge = (JsBridge) shadowOf(web).getJavascriptInterface("JikeHybrid");
        assertTrue("no bridge on the DIY page", bridge != null);

        // What the screen recorder leaves behind.
        File video = new File(app.getCacheDir(), "VID_diy.mp4");
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24});
        MediaRecordPathKt.mediaRecordFilePath = video.getPath();
        bridge.nativeDispatch("{\"type\":\"backgroundPermission\",\"payload\":{}}");
        View allow = null;
        for (int i = 0; i < 100 && allow == null; i++) {
            poll();
            android.app.Dialog asked = ShadowDialog.getLatestDialog();
            if (asked != null && asked.isShowing()) allow = withText(asked.getWindow().getDecorView(), "Allow");
        }
        assertTrue("no \"Allow\" button", allow != null);
        idle(6);
        assertTrue(allow.performClick());
        idle(2);
        assertEquals(video.getPath(), AppPrefs.getPref("", "key_live_wallpaper_video_path"));
        Intent change = shadowOf(page).getNextStartedActivity();
        assertTrue("nothing started", change != null);
        // This host has no page for ACTION_CHANGE_LIVE_WALLPAPER, so the live wallpaper chooser is asked.
        assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, change.getAction());
        ComponentName live = change.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(new ComponentName(app, BoxWallpaperService.class), live);

        // The system then starts the service's engine, which plays the stored video.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        VideoWallpaperEngine engine = (VideoWallpaperEngine) Robolectric.setupService(BoxWallpaperService.class).onCreateEngine();
        engine.onSurfaceCreated(null);
        assertTrue("the engine plays nothing", engine.player != null && engine.player.isPlaying());
        assertEquals(DataSource.toDataSource(video.getPath()), shadowOf(engine.player).getDataSource());
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<RootForTest> roots(View view, List<RootForTest> out) {
        if (view instanceof RootForTest) out.add((RootForTest) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) roots(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** Lets the background threads run a little (real time), then the main looper. */
    private static void poll() throws InterruptedException {
        Thread.sleep(50);
        idle(1);
    }

    private static void idle(int times) {
        for (int i = 0; i < times; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
