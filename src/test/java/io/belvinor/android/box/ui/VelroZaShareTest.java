package io.belvinor.android.box.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.widget.ListAdapter;
import androidx.fragment.app.FragmentActivity;
import app.explore3.ActivityLauncher;
import app.rallanex.AppSettings;
import app.widget.edit.VelroZaWidgetFragment;
import backend.LocalBackend;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.ui.album.SmsSignInTest;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Job 12, audio-photo sharing: signed in, the audio-photo page's share row shows the square's
 * audio-photo categories (the contribute sheet); the chosen one is published with the page's
 * title, picture and audio, and the backend lists the widget under that category.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VelroZaShareTest {

    @Test
    public void shareListsTheCategoriesAndPublishesTheChosenOne() throws Exception {
        String base = LocalBackend.start();
        HostSigning.install();
        AppSettings.INSTANCE.getPrivacyAgreed().set(true);
        GoogleSignIn.signIn("share@example.com");
        Application app = RuntimeEnvironment.getApplication();

        ActivityLauncher.openExploreItem(app, new ExploreItemData<>("widget", "audio-photo", "audio-photo", "small", null));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(VelroZaWidgetSettingActivity.class.getName(), intent.getComponent().getClassName());
        FragmentActivity page = Robolectric.buildActivity(VelroZaWidgetSettingActivity.class, intent).setup().get();
        SmsSignInTest.idle();
        VelroZaWidgetFragment edit = (VelroZaWidgetFragment) SmsSignInTest.shown(page, VelroZaWidgetFragment.class);
        VelroZaSettingTest.giveSeaWaves(app, edit);

        SmsSignInTest.tap(edit.getBinding().linearThird);
        AlertDialog sheet = null;
        for (int i = 0; i < 100 && sheet == null; i++) {
            SmsSignInTest.idle();
            sheet = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        }
        assertNotNull("no category sheet", sheet);
        ListAdapter items = sheet.getListView().getAdapter();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < items.getCount(); i++) shown.add(String.valueOf(items.getItem(i)));
        assertEquals(List.of("Love", "Friends", "Family"), shown);
        shadowOf(sheet).clickOnItem(1);

        JsonObject published = null;
        for (int i = 0; i < 100 && published == null; i++) {
            SmsSignInTest.idle();
            published = find(get(base + "/v1/square/published?type=audio-photo&category=Friends"), "Sea waves");
        }
        assertNotNull("nothing published", published);
        assertTrue(published.get("photoUrl").getAsString().length() > 0);
        assertTrue(published.get("audioUrl").getAsString().length() > 0);
    }

    private static JsonObject find(JsonObject list, String title) {
        for (JsonElement entry : list.getAsJsonArray("data")) {
            JsonObject item = entry.getAsJsonObject().getAsJsonObject("item");
            if (title.equals(item.get("title").getAsString())) return item;
        }
        return null;
    }

    private static JsonObject get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
