package app.billing2

/**
 * Why the paywall could not offer a product.
 */
enum class ErrorReason {
    NO_PRODUCT,
    NETWORK_ERROR,
    MARKET_ERROR,
}
