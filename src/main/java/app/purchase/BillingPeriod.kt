package app.purchase

import android.content.Context
import androidx.annotation.StringRes
import io.belvinor.android.box.R
import io.belvinor.android.box.data.ProductData

/**
 * The billing period of a purchasable plan. The order matters: callers pick the period label by
 * ordinal, 0 (life) having none and 1 to 4 one each.
 *
 * [labelRes] is that label (the strings the purchase sheet and the pay wall use per period; life's
 * is empty). [factor] multiplies a plan's amount into the struck-through original price of the
 * lifetime plan (VerticalVipPlans), whose badge reads it as the discount ("3折", "70% OFF"): the
 * lifetime plan's is the 3 that VerticalVipPlans' comments give; the other periods show neither.
 */
enum class BillingPeriod(@StringRes val labelRes: Int, val factor: Double) {
    life(R.string.billing_period_life_label, 3.0),
    year(2131888070, 1.0),
    season(2131888071, 1.0),
    month(2131888072, 1.0),
    week(2131888073, 1.0);

    /** The store product id a plan of this period is sold under (ProductData's VIP products). */
    val productId: String
        get() = when (this) {
            life -> ProductData.PRODUCT_ID_VIP_LIFE
            year -> ProductData.PRODUCT_ID_VIP_YEARLY_SUB
            season -> ProductData.PRODUCT_ID_VIP_SEASONLY_SUB
            month -> ProductData.PRODUCT_ID_VIP_MONTHLY_SUB
            week -> ProductData.PRODUCT_ID_VIP_WEEKLY_SUB
        }

    /**
     * The period's label as the plan list shows it. Reading: the WeChat-app channel's own wording
     * stands nowhere in the tree (as PayWallSheet's period names), so both channels get [labelRes].
     */
    fun label(context: Context, wechatApp: Boolean): String = context.getString(labelRes)
}
