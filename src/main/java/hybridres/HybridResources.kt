package hybridres

/** The resources a hybrid page offers; BillingUtils kind 8 reads its fonts. */
interface HybridResources {
    fun getFonts(): List<Any?>
}
