package io.belvinor.android.update.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import androidx.core.content.FileProvider;
import backend.LocalBackend;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import io.belvinor.android.update.activity.RequestPermissionActivity;
import io.belvinor.android.update.model.Upgrade;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The APK self-update: the newer version's file is downloaded and handed to the installer through UpdateFileProvider. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    @Test
    public void newerVersionIsDownloadedAndOfferedForInstall() throws Exception {
        String base = LocalBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        Upgrade upgrade;
        try (InputStream in = new URL(base + "/local/upgrade?versionCode=384").openStream()) {
            JsonObject answer = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
            upgrade = new Gson().fromJson(answer.get("data"), Upgrade.class);
        }
        assertTrue(upgrade.getHasUpdate());
        assertNotNull(upgrade.getDownloadUrl());

        File apk = new File(app.getCacheDir(), "update/box-" + upgrade.getAvailableVersion() + ".apk");
        Intent start = new Intent(app, DownloadService.class)
                .putExtra("extra_apk_file", apk)
                .putExtra("extra_download_url", upgrade.getDownloadUrl());
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);

        Intent install = null;
        for (int i = 0; i < 200 && install == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            install = shadowOf(app).getNextStartedActivity();
            if (install == null) Thread.sleep(20);
        }
        assertNotNull("no install request", install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri uri = install.getData();
        assertEquals("content", uri.getScheme());
        assertEquals("io.belvinor.android.box.update.fileprovider", uri.getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(Files.readAllBytes(apk.toPath()))) md5.append(String.format("%02x", b));
        assertEquals(upgrade.getMd5(), md5.toString());
    }

    @Test
    public void grantedInstallPermissionHandsTheApkToTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File apk = new File(app.getCacheDir(), "update/box.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), new byte[] {1});
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // Each test gets its own data folder where a device keeps one, so the roots the provider cached go.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        RequestPermissionActivity activity = Robolectric.buildActivity(RequestPermissionActivity.class,
                new Intent(app, RequestPermissionActivity.class).putExtra("key_apk_file", apk)).setup().get();
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;

        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);

        Intent install = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no install request", install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("io.belvinor.android.box.update.fileprovider", install.getData().getAuthority());
        assertTrue(activity.isFinishing());
    }
}
