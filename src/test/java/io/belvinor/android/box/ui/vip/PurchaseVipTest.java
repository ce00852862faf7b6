package io.belvinor.android.box.ui.vip;

import static org.junit.Assert.assertTrue;

import app.settings.SettingsFragment;
import app.settings.SettingsTabTest;
import app.user.UserSession;
import io.belvinor.android.box.HostSigning;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Without VIP membership the settings tab's VIP row opens the purchase page, not the member page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PurchaseVipTest {

    @Before
    public void signedPackage() throws Exception {
        HostSigning.install();
    }

    @Test
    public void vipRowWithoutMembershipOpensThePurchasePage() throws Exception {
        SettingsFragment tab = SettingsTabTest.openSettingsTab();
        PurchaseVipActivity page = (PurchaseVipActivity) SettingsTabTest.clickOpens(
                tab.requireActivity(), tab.getBinding().layVip, PurchaseVipActivity.class.getName());
        assertTrue(!page.isFinishing());
    }
}
