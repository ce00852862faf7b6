package app.purchase

/**
 * The billing period of a purchasable plan. The order matters: callers pick the period label by
 * ordinal, 0 (life) having none and 1 to 4 one each.
 */
enum class BillingPeriod {
    life, year, season, month, week;

    /** The store product id a plan of this period is sold under, the period's own name. */
    val productId: String get() = name
}
