package app.links;

import kotlin.jvm.functions.Function0;
import io.belvinor.android.box.data.ExploreItemConfig;
import io.belvinor.android.box.ui.base.VipPurchaseMaskView;

public final class ExploreItemTask implements Function0 {

    // Picks which of the config lookups invoke() performs
    public final int variant;
    public final ExploreItemConfig config;

    public ExploreItemTask(ExploreItemConfig exploreItemConfig, int i) {
        this.variant = i;
        this.config = exploreItemConfig;
    }

    @Override
    public final Object invoke() {
        // Any variant other than 0 or 1, negatives included, falls to the purchase check. The
        // boolean is boxed because invoke() returns Object.
        switch (this.variant) {
            case 0:
                return this.config.describeVipState();
            case 1:
                return ExploreItemConfig.describeVipPage(this.config);
            default:
                ExploreItemConfig exploreItemConfig = this.config;
                int i = VipPurchaseMaskView.STABILITY_PARAMETER;
                return Boolean.valueOf(exploreItemConfig.canSinglePurchase());
        }
    }
}
