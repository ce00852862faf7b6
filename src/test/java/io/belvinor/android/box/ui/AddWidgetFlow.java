package io.belvinor.android.box.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import app.db.migration.WidgetRepository;
import app.explore.actions.ExploreDataHolder;
import backend.LocalBackend;
import io.belvinor.android.box.ComposeTaps;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.data.ExploreClassify;
import io.belvinor.android.box.data.ExploreItemData;
import android.content.Intent;
import io.belvinor.android.box.main.AgreementActivity;
import io.belvinor.android.box.main.HomeActivity;
import io.belvinor.android.box.i18n.LanguageSettingActivity;
import io.belvinor.android.box.ui.guide.FeatureGalleryActivity;
import io.belvinor.android.box.ui.guide.GuideQuestionnaireActivity;
import io.belvinor.android.box.ui.vip.PurchaseVipActivity;
import io.belvinor.android.box.ComposeClicks;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import json.JsonUtils;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * A new widget added from its setting page as a user adds it: the catalogue the explore tab loads
 * (/v1/explore of the backend replacement), the page's "Add widget" tap, the add dialog confirmed
 * and the launcher pinning the widget (its callback, WidgetPinnedReceiver, records the placed id).
 */
public final class AddWidgetFlow {
    private AddWidgetFlow() {}

    /**
     * Starts the backend replacement and loads its explore catalogue into the holder the pages
     * look their items up in; compose frames run each 16 ms of the looper's clock.
     */
    public static void start() throws Exception {
        HostSigning.install();
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        try (InputStream in = new URL(LocalBackend.start() + "/v1/explore").openStream()) {
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            ExploreDataHolder.WidgetDataFactory.getInstance().setClassifies(
                    Arrays.asList(JsonUtils.fromJson(ExploreClassify[].class, json)));
        }
    }

    /** The catalogue's item of [type] and [family], as the explore tab hands it to the item's page. */
    public static ExploreItemData<?> item(String type, String family) {
        ExploreItemData<?> item = ExploreDataHolder.WidgetDataFactory.getInstance().findItem(type, family, "");
        assertNotNull(type + " " + family, item);
        return item;
    }

    /**
     * Taps "Add widget" on [page], confirms the add dialog and returns the id the launcher placed
     * on [provider] once its callback has recorded it.
     */
    public static int add(Activity page, Class<?> provider) {
        int placed = pin(page, provider);
        // The launcher's callback records what the placed id shows.
        waitFor(() -> WidgetRepository.getInstance().getDatabase().desktopWidgetDao().getWidgetByAppWidgetId(placed) != null);
        return placed;
    }

    /** Taps "Add widget" on [page], confirms the add dialog and returns the id the launcher placed on [provider]. */
    public static int pin(Activity page, Class<?> provider) {
        AppWidgetManager manager = AppWidgetManager.getInstance(page);
        shadowOf(manager).setRequestPinAppWidgetSupported(true);
        int before = manager.getAppWidgetIds(new ComponentName(page, provider)).length;
        assertTrue(ComposeTaps.texts(page).toString(), ComposeTaps.tap(page, "Add widget"));
        // The add dialog (its button "Add widget"); another prompt of the page may be open beside it.
        String addText = page.getString(R.string.add_widget);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && addText.equals(String.valueOf(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getText())));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        waitFor(() -> manager.getAppWidgetIds(new ComponentName(page, provider)).length > before);
        int[] ids = manager.getAppWidgetIds(new ComponentName(page, provider));
        assertEquals(before + 1, ids.length);
        return ids[ids.length - 1];
    }

    /** Runs the main looper (and waits for worker threads) until [done], at most 10 s. */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle(1);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    public static void idle(int times) {
        for (int i = 0; i < times; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * The app's first start as a user makes it: the privacy agreement ticked and agreed to, the
     * first-start guide walked ({@link #walkGuide}), then the home page, which is returned.
     */
    public static HomeActivity agreeOnFirstStart() {
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        idle(5);
        assertTrue(ComposeTaps.tap(agreement, agreement.getString(R.string.agreement_check)));
        idle(2);
        assertTrue(ComposeTaps.tap(agreement, agreement.getString(R.string.agree_and_next)));
        idle(5);
        Intent home = walkGuide(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        HomeActivity page = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        idle(20);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return page;
    }

    /**
     * The first-start guide as a user walks it from its language page ([language], as the consent
     * screen opens it): English picked, the feature tour continued to its end, the questionnaire
     * skipped. Its end opens the purchase page (left unpaid) over the consent screen, which then
     * goes on to the home page; returns the home page's intent.
     */
    public static Intent walkGuide(Intent language) {
        assertEquals(LanguageSettingActivity.class.getName(), language.getComponent().getClassName());
        assertTrue(language.getBooleanExtra(LanguageSettingActivity.EXTRA_FROM_GUIDE, false));
        LanguageSettingActivity pick = Robolectric.buildActivity(LanguageSettingActivity.class, language).setup().get();
        idle(5);
        ComposeClicks.click(pick, pick.getString(R.string.common_continue_in_language_english));
        idle(5);
        Intent next = shadowOf(pick).getNextStartedActivity();
        assertEquals(FeatureGalleryActivity.class.getName(), next.getComponent().getClassName());
        FeatureGalleryActivity tour = Robolectric.buildActivity(FeatureGalleryActivity.class, next).setup().get();
        idle(5);
        for (int i = 0; i < 20 && !tour.isFinishing(); i++) {
            tour.findViewById(R.id.lay_continue).performClick();
            idle(2);
        }
        next = shadowOf(tour).getNextStartedActivity();
        assertEquals(GuideQuestionnaireActivity.class.getName(), next.getComponent().getClassName());
        GuideQuestionnaireActivity ask = Robolectric.buildActivity(GuideQuestionnaireActivity.class, next).setup().get();
        idle(5);
        assertTrue(ComposeTaps.tap(ask, ask.getString(R.string.guide_btn_skip)));
        idle(5);
        Intent purchase = shadowOf(ask).getNextStartedActivity();
        assertEquals(PurchaseVipActivity.class.getName(), purchase.getComponent().getClassName());
        Intent agreement = shadowOf(ask).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), agreement.getComponent().getClassName());
        AgreementActivity passed = Robolectric.buildActivity(AgreementActivity.class, agreement).setup().get();
        idle(5);
        Intent home = shadowOf(passed).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        return home;
    }
}
