package io.belvinor.android.box;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program under Robolectric with its backend (the local replacement, backend.LocalBackend,
 * which points the app's settings at itself) and the Play Store's billing service (PlayStoreHost) and the sound assets' media info (SoundAssets): the manifest's launcher activity (or -Dlaunch.activity),
 * prints the view tree and writes a screenshot. Not a test of its own: surefire runs it only when
 * named, as the README shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void launch() throws Exception {
        Assume.assumeTrue(System.getProperty("launch") != null);
        System.out.println("backend: " + backend.LocalBackend.start());
        HostSigning.install();
        PlayStoreHost.install();
        SoundAssets.install();
        // The system creates the app's providers at process start; androidx.startup's starts the process lifecycle.
        RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient("io.belvinor.android.box.androidx-startup").close();
        String name = System.getProperty("launch.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            name = info.activityInfo.name;
        }
        intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        for (String pair : System.getProperty("launch.extras", "").split(",")) {
            if (pair.contains("=")) intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        frames(activity);
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && next.getComponent() != null) {
            System.out.println("started: " + next.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> nextType = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            activity = Robolectric.buildActivity(nextType, next).setup().get();
            frames(activity);
            next = shadowOf(activity).getNextStartedActivity();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("activity: " + activity.getClass().getName());
        print(root, "");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String shot = System.getProperty("launch.shot", "target/launch.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + shot);
    }

    /** Two seconds of the main looper, the window laid out after each step as a device does each frame. */
    private static void frames(Activity activity) {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            ComposeTaps.layOut(activity.getWindow().getDecorView());
        }
    }

    private static void print(View view, String indent) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + " [" + view.getLeft() + "," + view.getTop()
                + " " + view.getWidth() + "x" + view.getHeight() + "]" + (view.getVisibility() == View.VISIBLE ? "" : " hidden"));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
