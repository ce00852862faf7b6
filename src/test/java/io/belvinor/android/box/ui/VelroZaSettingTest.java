package io.belvinor.android.box.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.db.migration.WidgetRepository;
import app.explore3.ActivityLauncher;
import app.widget.data.CountWidgetData;
import app.widget.edit.AppCallbackAdapter;
import app.widget.edit.VelroZaActionHandler;
import app.widget.edit.VelroZaWidgetFragment;
import app.widget.edit.WidgetActionHandler;
import com.luck.picture.lib.entity.LocalMedia;
import io.belvinor.android.box.ComposeTaps;
import io.belvinor.android.box.R;
import io.belvinor.android.box.ui.album.SmsSignInTest;
import io.belvinor.android.box.ui.photo.domain.VelroZaImportFinalData;
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The audio-photo page opened from the explore item: with a picture, an audio file and a title
 * picked, "Add widget" stores the widget's row, and the widget placed from the add dialog shows
 * the title.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VelroZaSettingTest {

    @Test
    public void addingStoresThePickedPhotoAndThePlacedWidgetShowsIt() throws Exception {
        AddWidgetFlow.start();
        Application app = RuntimeEnvironment.getApplication();
        AddWidgetFlow.idle(20);

        ActivityLauncher.openExploreItem(app, AddWidgetFlow.item("audio-photo", "small"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(VelroZaWidgetSettingActivity.class.getName(), intent.getComponent().getClassName());
        FragmentActivity page = Robolectric.buildActivity(VelroZaWidgetSettingActivity.class, intent).setup().get();
        AddWidgetFlow.idle(20);
        VelroZaWidgetFragment edit = (VelroZaWidgetFragment) SmsSignInTest.shown(page, VelroZaWidgetFragment.class);
        giveSeaWaves(app, edit);
        AddWidgetFlow.idle(5);
        assertFalse(ComposeTaps.texts(page).contains("Update widget"));
        int appWidgetId = AddWidgetFlow.add(page, Common2x2WidgetProvider.class);

        CountWidgetData placed = WidgetRepository.getInstance().getDatabase().desktopWidgetDao().getWidgetByAppWidgetId(appWidgetId);
        assertEquals("audio-photo", placed.getType());
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        AddWidgetFlow.waitFor(() -> widgets.getViewFor(appWidgetId) != null
                && "Sea waves".equals(((TextView) widgets.getViewFor(appWidgetId).findViewById(R.id.id_7f0a098b)).getText().toString()));
    }

    /** An imported audio photo (the import dialog hands back its downloaded files) is added with its audio. */
    @Test
    public void addingAnImportedAudioPhotoStoresItsAudio() throws Exception {
        AddWidgetFlow.start();
        Application app = RuntimeEnvironment.getApplication();
        AddWidgetFlow.idle(20);
        ActivityLauncher.openExploreItem(app, AddWidgetFlow.item("audio-photo", "small"));
        FragmentActivity page = Robolectric.buildActivity(VelroZaWidgetSettingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        AddWidgetFlow.idle(20);
        VelroZaWidgetFragment edit = (VelroZaWidgetFragment) SmsSignInTest.shown(page, VelroZaWidgetFragment.class);
        File photo = new File(app.getCacheDir(), "shared.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String audio = new File(app.getCacheDir(), "shared.mp3").getPath();
        new VelroZaActionHandler(5, edit.getBinding(), edit).invoke(new VelroZaImportFinalData("Sea waves", "Calm", audio, photo.getPath()));
        AddWidgetFlow.idle(5);

        int appWidgetId = AddWidgetFlow.add(page, Common2x2WidgetProvider.class);
        int row = WidgetRepository.getInstance().getDatabase().desktopWidgetDao().getWidgetByAppWidgetId(appWidgetId).getPosition();
        assertEquals(audio, WidgetRepository.getInstance().getDatabase().photoWidgetDao().getPhotoWidget(row).getAudioPath());
    }

    /**
     * What the user gives the audio-photo page: the crop screen hands back a blue picture, the
     * gallery an audio file, and the title "Sea waves" is typed in.
     */
    static void giveSeaWaves(Application app, VelroZaWidgetFragment edit) throws IOException {
        File photo = new File(app.getCacheDir(), "sea.png");
        Bitmap blue = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File audio = new File(app.getCacheDir(), "waves.mp3");
        try (FileOutputStream out = new FileOutputStream(audio)) {
            out.write(new byte[] {'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0});
        }
        new WidgetActionHandler(edit, 15).invoke(photo.getPath());
        LocalMedia media = LocalMedia.generateLocalMedia(audio.getPath(), "audio/mpeg");
        media.setRealPath(audio.getPath());
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        new AppCallbackAdapter(edit, 5).onResult(chosen);
        edit.getBinding().textOne.setText("Sea waves");
    }
}
