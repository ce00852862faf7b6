package io.belvinor.android.box;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.sentry.AppContextHolder;
import app.sentry.ComposeScope;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's Application starts and hands itself to the holders the code reads it from. */
@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
    @Test
    public void startFillsApplicationHolders() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        assertSame(RuntimeEnvironment.getApplication(), AppContextHolder.INSTANCE.getContext());
        assertSame(RuntimeEnvironment.getApplication(), ComposeScope.INSTANCE.getContext());
    }
}
