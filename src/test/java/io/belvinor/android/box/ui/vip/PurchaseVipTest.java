package io.belvinor.android.box.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import analytics.actions.ContentAddAction;
import analytics.events.EventReporter;
import android.app.Activity;
import app.purchase.BillingPeriod;
import app.purchase.PurchaseProduct;
import app.sentry.LazyServices;
import app.settings.SettingsFragment;
import app.settings.SettingsTabTest;
import app.widget.content.EventProperties;
import com.ralrero.widgetbox.proto.ContentAddInfo;
import io.belvinor.android.box.ComposeTaps;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.PlayStoreHost;
import io.belvinor.android.box.data.ProductData;
import java.time.Period;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import vip.VipManager;

/**
 * The VIP purchase page as the settings tab's VIP row opens it for a user without VIP: it lists the
 * products Play sells (the Play Store stand-in) and a buy ends unpaid, so VIP stays locked.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PurchaseVipTest {

    @Before
    public void signedPackageAndPlayStore() throws Exception {
        HostSigning.install();
        PlayStoreHost.install();
    }

    /** The button that buys the selected plan: its text names the plan's period and per-day price. */
    private static String buyButton(Activity page) {
        for (String text : ComposeTaps.texts(page)) {
            if (text.endsWith("a day")) return text;
        }
        return null;
    }

    @Test
    public void thePageListsThePlansAndABuyEndsUnpaid() throws Exception {
        SettingsFragment tab = SettingsTabTest.openSettingsTab();
        PurchaseVipActivity page = (PurchaseVipActivity) SettingsTabTest.clickOpens(
                tab.requireActivity(), tab.getBinding().layVip, PurchaseVipActivity.class.getName());
        for (int i = 0; i < 50 && buyButton(page) == null; i++) SettingsTabTest.idle();
        List<String> texts = ComposeTaps.texts(page);
        // Four subscription plans at Play's price of $0.99; the first, monthly one is selected.
        assertEquals(texts.toString(), 4, texts.stream().filter(t -> t.contains("$0.99")).count());
        assertEquals("Monthly, $0.03 a day", buyButton(page));
        assertTrue(texts.toString(), ComposeTaps.tap(page, buyButton(page)));
        SettingsTabTest.idle();
        // Play answered the buy unpaid: nothing is owned and the user is no VIP member.
        assertTrue(LazyServices.getBillingManager().getOwnedPurchases().getValue().isEmpty());
        assertFalse(VipManager.INSTANCE.isVip());
        assertFalse(page.isFinishing());
        // So the VIP row still leads to the purchase page, not to the member page.
        SettingsTabTest.clickOpens(tab.requireActivity(), tab.getBinding().layVip, PurchaseVipActivity.class.getName());
    }

    /** A failed payment's event for a product with a free trial reports its price as 0. */
    @Test
    public void aFailedPaymentOfAFreeTrialReportsPriceZero() {
        PurchaseProduct product = new PurchaseProduct("VIP", 1999, 0, "$", "USD", BillingPeriod.month,
                Period.ofDays(3), new ProductData(), "");
        EventReporter reporter = new EventReporter();
        new ContentAddAction("declined", product, true).invoke(reporter);
        EventProperties added = ContentAddInfo.newBuilder();
        reporter.getContentAddBuilder().invoke(added);
        assertEquals("0", added.build().getContent());
    }
}
