package io.belvinor.android.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app-start card provider registered in the manifest answers with the app's version name. */
@RunWith(RobolectricTestRunner.class)
public class HonorCardProviderTest {
    @Test
    public void queryReturnsVersionName() {
        Uri uri = Uri.parse("content://io.belvinor.android.box.honorcard/card");
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("1.27.31", cursor.getString(cursor.getColumnIndexOrThrow("versionName")));
        }
    }
}
