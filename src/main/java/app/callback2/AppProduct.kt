package app.callback2

/**
 * A product read off a supported shopping app's page, with the page it was read on. The life
 * service searches its rebate by the product's name on the page's platform.
 */
data class AppProduct(val product: ProductInfo, val source: AppPage)
