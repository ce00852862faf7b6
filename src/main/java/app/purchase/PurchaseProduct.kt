/*
 * A purchasable product whose price is held in hundredths, with helpers that turn the price and
 * the optional trial length into display text.
 */
package app.purchase

import android.content.Context
import app.explore3.formatTwoDecimalsFloor
import io.belvinor.android.box.R
import io.belvinor.android.box.data.ProductData
import java.time.Period

data class PurchaseProduct(
    val name: String,
    val amount: Int,
    val discount: Int = 0,
    val currency: String,
    val currencyCode: String,
    val period: BillingPeriod,
    val trial: Period?,
    val backend: ProductData,
    val payload: Any,
) {
    /**
     * The amount is divided by 100.0 before formatting, so an amount of 499 becomes 4.99.
     */
    fun formatPrice() = (amount / 100.0).formatTwoDecimalsFloor()

    /**
     * Only the largest nonzero unit is shown. A trial of 1 year 6 months gives the years text with
     * 1. A null trial or a zero period gives null.
     */
    fun formatTrial(context: Context) = trial?.let {
        when {
            it.years > 0 -> context.getString(R.string.trial_desc_years, it.years)
            it.months > 0 -> context.getString(R.string.trial_desc_months, it.months)
            it.days > 0 -> context.getString(R.string.trial_desc_days, it.days)
            else -> null
        }
    }
}
