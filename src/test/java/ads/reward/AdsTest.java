package ads.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.ads.ComposeBottomSheetDialog;
import app.db.migration.WidgetRepository;
import app.widget.data.CountWidgetData;
import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.ui.AddWidgetFlow;
import io.belvinor.android.box.ui.countdown.CountDownDayActivity;
import io.belvinor.android.box.ui.shortcut.ShortcutToolSettingActivity;
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider;
import app.explore3.ActivityLauncher;
import app.explore3.AppPrefs;
import app.home.AgreementInitAction;
import backend.LocalBackend;
import io.belvinor.android.box.R;
import io.belvinor.android.box.ui.WebViewActivity;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.main.AgreementActivity;
import io.belvinor.android.box.main.HomeActivity;
import io.belvinor.android.box.main.SplashActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app-open ad: a start after consent shows it before home. The
 * rewarded ad of a free add: it plays on the page that adds, page after page.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the free adds first: run after the start path's compose pages in one JVM, their page composed nothing
public class AdsTest {

    @Before
    public void setUp() throws Exception {
        LocalBackend.start();
        HostSigning.install();
    }

    private static void idle(int times) {
        for (int i = 0; i < times; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * A first start leads through the consent screen to home; home's next start (the user leaves it
     * and comes back) asks the boot configuration; the second start's splash shows the app-open ad
     * placeholder, then goes on to home.
     */
    @Test
    public void theSecondStartShowsTheAppOpenAdBeforeHome() throws Exception {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, next(first)).setup().get();
        new AgreementInitAction(agreement, 0).invoke();
        new AgreementInitAction(agreement, 1).invoke();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, AddWidgetFlow.walkGuide(next(agreement))).setup();
        idle(20);
        home.pause().stop();
        idle(5);
        home.start().resume();
        for (int i = 0; i < 100 && AppPrefs.getPref(-1, "key_daily_open_ads_show_count") <= 0; i++) {
            idle(1);
            Thread.sleep(20);
        }

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < 200 && !adShownOver(splash); i++) {
            idle(1);
            Thread.sleep(20);
        }
        assertTrue("no app-open ad over the splash", adShownOver(splash));
        assertNull("the splash moved on under the ad", shadowOf(splash).peekNextStartedActivity());
        AgreementActivity passed = Robolectric.buildActivity(AgreementActivity.class, next(splash)).setup().get();
        assertEquals(HomeActivity.class.getName(), next(passed).getComponent().getClassName());
    }

    /** What the page started next, waited for as the main looper runs. */
    private static Intent next(Activity page) throws Exception {
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            idle(1);
            next = shadowOf(page).getNextStartedActivity();
            if (next == null) Thread.sleep(20);
        }
        assertNotNull(page.getClass().getSimpleName() + " started nothing", next);
        return next;
    }

    /**
     * A free user opens the countdown page and goes back without adding, adds on the shortcut
     * tool's page, goes back and adds on the countdown page: each "Add widget" plays the rewarded ad
     * over its own page, and each widget is stored.
     */
    @Test
    public void eachPagesAddPlaysTheRewardedAdOverThatPage() throws Exception {
        AddWidgetFlow.start();
        Application app = RuntimeEnvironment.getApplication();
        AddWidgetFlow.idle(20);
        ActivityController<CountDownDayActivity> left = openCountdown(app);
        left.get().getOnBackPressedDispatcher().onBackPressed();
        left.pause().stop().destroy();

        ActivityLauncher.openExploreItem(app, new ExploreItemData<>("widget", "Tools", "shortcut-tool", "medium", null));
        ActivityController<ShortcutToolSettingActivity> tool =
                Robolectric.buildActivity(ShortcutToolSettingActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        AddWidgetFlow.idle(20);
        CountWidgetData first = WidgetRepository.getInstance().getDatabase().desktopWidgetDao()
                .getWidgetByAppWidgetId(AddWidgetFlow.add(tool.get(), Common4x2WidgetProvider.class));
        assertTrue(adShownOver(tool.get()));
        assertNotNull(WidgetRepository.getInstance().getDatabase().shortcutToolDao().findById(first.getPosition()));
        tool.get().getOnBackPressedDispatcher().onBackPressed();
        tool.pause().stop().destroy();

        ActivityController<CountDownDayActivity> countdown = openCountdown(app);
        CountWidgetData second = WidgetRepository.getInstance().getDatabase().desktopWidgetDao()
                .getWidgetByAppWidgetId(AddWidgetFlow.add(countdown.get(), Common4x2WidgetProvider.class));
        assertTrue(adShownOver(countdown.get()));
        assertNotNull(WidgetRepository.getInstance().getDatabase().countDownWidgetDao().getCountDownWidget(second.getPosition()));
    }

    /** A bottom sheet shown while the screen turns is closed on the new page, which can't rebuild its content. */
    @Test
    public void theTurnedScreenClosesAShownSheet() {
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        new ComposeBottomSheetDialog((composer, changed) -> Unit.INSTANCE).show(page.get().getSupportFragmentManager(), "sheet");
        idle(2);
        page.recreate();
        idle(2);
        assertNull(page.get().getSupportFragmentManager().findFragmentByTag("sheet"));
    }

    /** The countdown page as its "add event" tap opens it (no extras). */
    private static ActivityController<CountDownDayActivity> openCountdown(Application app) {
        ActivityController<CountDownDayActivity> page =
                Robolectric.buildActivity(CountDownDayActivity.class, new Intent(app, CountDownDayActivity.class)).setup();
        AddWidgetFlow.idle(20);
        return page;
    }

    /** Whether the ad's placeholder (a full-screen "Ad") came up over [page]. */
    private static boolean adShownOver(Activity page) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context over = dialog.getContext();
            while (over != page && over instanceof ContextWrapper) over = ((ContextWrapper) over).getBaseContext();
            if (over == page && reads(dialog.getWindow().getDecorView(), "Ad")) return true;
        }
        return false;
    }

    private static boolean reads(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (reads(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
