package app.language.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocaleUtilsTest {
    @Test
    public void storedLanguageDecidesTheLocaleOfTheWrappedContext() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("widget_lab_i18n", Context.MODE_PRIVATE).edit()
                .putString("key_app_locale_code", "ja").commit();
        LocaleUtils.INSTANCE.getLocaleState().setValue(Locale.ROOT);

        Context wrapped = LocaleUtils.INSTANCE.wrapBaseContext(new ContextWrapper(app), app);

        assertEquals("ja", wrapped.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("ja", LocaleUtils.INSTANCE.currentLanguageCode());
    }
}
