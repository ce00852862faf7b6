package payment

/** Told which pay button of PurchasePaymentsView was clicked (0 first, 1 second) and the chosen payment way. */
fun interface PurchaseCallback {
    fun onPurchase(button: Int, config: PaymentConfigItem)
}
