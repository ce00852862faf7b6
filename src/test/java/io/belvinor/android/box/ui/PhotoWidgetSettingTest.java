package io.belvinor.android.box.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import app.db.migration.WidgetRepository;
import app.explore3.ActivityLauncher;
import app.widget9.WidgetManager;
import app.explore3.AppPrefs;
import app.widget.data.PhotoWidgetData;
import app.widget.edit.VelroZaWidgetFragment;
import app.widget.edit.WidgetEditFragment;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import io.belvinor.android.box.ComposeTaps;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/** Jobs 11 and 12: the photo and the audio-photo setting pages, opened from the explore list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoWidgetSettingTest {
    private Application app;

    @Before
    public void start() throws Exception {
        HostSigning.install();
        app = RuntimeEnvironment.getApplication();
        // The system creates the app's providers at process start; AndroidUtilCode's provider sets Utils.getApp().
        app.getContentResolver().acquireContentProviderClient("io.belvinor.android.box.utilcode.fileprovider").close();
        idle();
    }

    /**
     * Job 11: the photo page's "add" opens the gallery picker; the picked file (cropped by the crop
     * screen) is saved with the widget, and the placed photo widget shows it.
     */
    @Test
    public void pickedPhotoIsSavedAndThePlacedWidgetShowsIt() throws Exception {
        File picked = pickablePhoto(app);
        // The add button's spinner runs while the add dialog waits: frames follow the clock, one per 16 ms.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        Activity page = open(new ExploreItemData<>("widget", "photo", "photo", "small", null), PhotoWidgetSettingActivity.class);
        WidgetEditFragment edit = null;
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            if (f instanceof WidgetEditFragment) edit = (WidgetEditFragment) f;
        }
        assertNotNull(edit);
        assertTrue(edit.getBinding().countText.performClick());
        idle();
        // The gallery picker answers with the file, as its screen does when a photo is chosen.
        LocalMedia media = LocalMedia.generateLocalMedia(picked.getPath(), "image/png");
        media.setRealPath(picked.getPath());
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(chosen);
        // The crop screen answers with its output (here the picked file itself).
        ShadowActivity.IntentForResult crop = null;
        for (int i = 0; i < 50 && crop == null; i++) {
            idle();
            ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
            if (started != null && started.intent.getComponent().getClassName().equals(UCropActivity.class.getName())) crop = started;
            else if (started == null) Thread.sleep(100);
        }
        assertNotNull("no crop screen", crop);
        shadowOf(page).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(picked)));
        for (int i = 0; i < 50 && edit.previewItems.isEmpty(); i++) {
            idle();
            Thread.sleep(100);
        }
        assertEquals(1, edit.previewItems.size());
        assertTrue(ComposeTaps.texts(page).toString(), ComposeTaps.tap(page, "Add widget"));
        // A user who is not VIP watches a rewarded ad first: nothing is stored while it plays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(storedPhotoRow());
        idle();
        PhotoWidgetData row = storedPhotoRow();
        assertNotNull(row);
        assertEquals(picked.getPath(), row.getImagePaths().get(0));

        // Placed on the home screen, the widget shows the picked photo.
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int appWidgetId = widgets.createWidget(Common2x2WidgetProvider.class, R.layout.photo_widget);
        WidgetRepository.getInstance().recordWidget("photo", "small", appWidgetId, row.getId(), true);
        WidgetManager.sendUpdateBroadcast(app);
        Bitmap shown = null;
        for (int i = 0; i < 50 && shown == null; i++) {
            idle();
            ImageView image = widgets.getViewFor(appWidgetId).findViewById(R.id.widget_background);
            if (image != null && image.getDrawable() instanceof BitmapDrawable) shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
            else Thread.sleep(100);
        }
        assertNotNull("the placed widget shows no photo", shown);
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    /** The audio-photo page draws its widget's preview from the page's row (title, picture, audio). */
    @Test
    public void audioPhotoPageShowsTheWidgetPreview() throws Exception {
        Activity page = open(new ExploreItemData<>("widget", "audio-photo", "audio-photo", "small", null), VelroZaWidgetSettingActivity.class);
        VelroZaWidgetFragment edit = null;
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            if (f instanceof VelroZaWidgetFragment) edit = (VelroZaWidgetFragment) f;
        }
        assertNotNull(edit);
        android.view.ViewGroup preview = edit.getBinding().frameSecond;
        for (int i = 0; i < 50 && preview.findViewById(R.id.id_7f0a098b) == null; i++) {
            idle();
            Thread.sleep(100);
        }
        assertNotNull("no widget preview", preview.findViewById(R.id.id_7f0a098b));
        assertNotNull(preview.findViewById(R.id.widget_background));
    }

    private <T extends Activity> T open(ExploreItemData<?> item, Class<T> expected) {
        ActivityLauncher.openExploreItem(app, item);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T page = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return page;
    }

    private static PhotoWidgetData storedPhotoRow() {
        PhotoWidgetData row = null;
        for (int id = 0; id < 5 && row == null; id++) {
            row = WidgetRepository.getInstance().getDatabase().photoWidgetDao().getPhotoWidget(id);
        }
        return row;
    }

    private static void idle() {
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** A red photo in the gallery, and the media permissions the picker asks for, granted. */
    public static File pickablePhoto(Application app) throws Exception {
        File picked = new File(app.getCacheDir(), "picked.png");
        Bitmap red = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return picked;
    }
}
