package io.belvinor.android.box.ui.wallpapertheme;

import static io.belvinor.android.box.ui.album.SmsSignInTest.idle;
import static io.belvinor.android.box.ui.album.SmsSignInTest.shown;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.paging.PagingSource;
import app.coroutine3.MaterialPagingSource;
import app.rallanex.AppSettings;
import app.upload2.FileContentActionsKt;
import app.upload2.WallpaperViewModel;
import app.wallpaper.MaterialActionHandler;
import app.wallpaper.WallpaperUploadFragment;
import backend.LocalBackend;
import io.belvinor.android.box.ComposeTaps;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.base.FragHubActivity;
import io.belvinor.android.box.data.MaterialData;
import io.belvinor.android.box.data.MaterialItem;
import io.belvinor.android.box.ui.album.SmsSignInTest;
import java.io.File;
import java.io.FileOutputStream;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * A wallpaper published on the upload page (its picture uploaded to the backend first) is in the
 * square's list, and is gone from it once deleted. (The square's grid itself stays empty under this
 * host, so the list is read as the grid's paging source loads it.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperPublishTest {
    private static final String DESCRIPTION = "Morning fog over the lake";

    @Test
    public void aPublishedWallpaperShowsInTheSquareUntilDeleted() throws Exception {
        LocalBackend.start();
        HostSigning.install();
        AppSettings.INSTANCE.getPrivacyAgreed().set(true);
        SmsSignInTest.signIn("13800138010");

        // The upload page, as the square's upload button opens it: a picture from the gallery, a
        // description, the upload button.
        Activity upload = hub(WallpaperUploadFragment.class, new Bundle());
        WallpaperUploadFragment page = (WallpaperUploadFragment) shown(upload, WallpaperUploadFragment.class);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "fog.png");
        Bitmap bitmap = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.LTGRAY);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // what the gallery picker hands back (FileContentActions.pickImage)
        FileContentActionsKt.updateState(page.getViewModel(), state -> state.copy(state.getDescription(), picture.getPath()));
        idle();
        EditText description = editText(upload.getWindow().getDecorView());
        assertNotNull("no description field", description);
        description.setText(DESCRIPTION);
        idle();
        assertTrue(ComposeTaps.tap(upload, "Upload wallpaper"));

        // The square's featured list, as its page loads it (app.coroutine3.MaterialPagingSource),
        // holds the wallpaper once the upload page has published it.
        MaterialData published = null;
        for (int i = 0; i < 100 && published == null; i++) {
            idle();
            published = squareItem(DESCRIPTION);
        }
        assertNotNull("not in the square's list", published);

        // Deleted as the wallpaper page's menu deletes it (MaterialActionHandler 0, its publisher's
        // view model), it is gone from the list.
        WallpaperViewModel wallpapers = new WallpaperViewModel("");
        new MaterialActionHandler(upload, wallpapers, published, 0).invoke();
        for (int i = 0; i < 100 && squareItem(DESCRIPTION) != null; i++) idle();
        assertNull("still in the square's list", squareItem(DESCRIPTION));
    }

    /** The first page of the square's featured list, as the featured tab's paging source loads it; the item titled so. */
    private static MaterialData squareItem(String title) throws Exception {
        Object page = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, next) -> new MaterialPagingSource()
                .load(new PagingSource.LoadParams.Refresh<>(null, 10, false), (Continuation<? super PagingSource.LoadResult<String, Object>>) next));
        for (Object item : ((PagingSource.LoadResult.Page<?, ?>) page).getData()) {
            MaterialData material = ((MaterialItem) item).getItem();
            if (title.equals(material.getTitle())) return material;
        }
        return null;
    }

    /** The first text field under [view]. */
    public static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Activity hub(Class<? extends Fragment> page, Bundle extras) {
        extras.putSerializable("fragment_hub", page);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragHubActivity.class).putExtras(extras);
        Activity activity = Robolectric.buildActivity(FragHubActivity.class, intent).setup().get();
        for (int i = 0; i < 5; i++) idle();
        return activity;
    }
}
