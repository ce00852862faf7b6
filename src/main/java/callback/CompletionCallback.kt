package callback

/** Told when a step is done (BillingUtils kind 10 calls it after opening the accessibility settings). */
interface CompletionCallback {
    fun onComplete()
}
